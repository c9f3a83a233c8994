// Stand-in for the cloud client runtime's auth and endpoint error types.
package auth

class EndpointConfigException(message: String, @JvmField val code: Int) : RuntimeException(message)

/** A configured auth scheme. */
interface SchemeHandler

interface SchemeLookup {
    fun resolveAuthScheme(authSchemePreference: String): SchemeHandler
}
