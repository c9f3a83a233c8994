// Stand-in for a client config offering sigv4 and no-auth.
package optionalauth

import auth.SchemeHandler

class OptionalAuthConfig(val sigV4Scheme: SchemeHandler)
