// Stand-in for the client runtime's resolved endpoint.
package endpoint

import base.UrlText

class ResolvedEndpoint(val url: UrlText, val attributes: Map<String, Any?> = emptyMap())
