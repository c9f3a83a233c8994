// Stand-in for a client config with auth options per operation.
package opauth

import authoptions.AuthOption

class OperationAuthOptions(
    val byOperation: Map<String, List<AuthOption>>,
    val defaults: List<AuthOption>,
    val preferred: List<String>?
)

class OperationAuthConfig(val authOptions: OperationAuthOptions)
