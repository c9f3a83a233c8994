// Stand-in for the anonymous (no-auth) scheme of the cloud client runtime.
package anonymous

import auth.SchemeHandler

class NoAuthScheme private constructor() : SchemeHandler {
    override fun toString() = "smithy.api#noAuth"

    companion object {
        @JvmField
        val instance = NoAuthScheme()
    }
}
