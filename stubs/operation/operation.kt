// Stand-in for the client runtime's operation requests and resolvers.
package operation

import endpoint.ResolvedEndpoint

class OperationCall(val attributes: Map<String, Any?>)

class EndpointRequest(val context: MutableMap<String, Any?>, val call: OperationCall)

class AuthRequest(val context: Map<String, Any?>)

interface EndpointResolver {
    suspend fun resolveEndpoint(params: EndpointRequest): ResolvedEndpoint
}

interface AuthOptionsResolver {
    fun resolveList(provider: AuthRequest): List<*>
}
