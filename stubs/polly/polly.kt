// Stand-in for the speech client's config.
package polly

import base.UrlText

class PollyConfig(
    val region: String?,
    val useDualStack: Boolean? = null,
    val useFips: Boolean? = null,
    val endpointUrl: UrlText? = null
)
