// Stand-in for a client config with one auth option list for every operation.
package defaultauth

import authoptions.AuthOptions

class DefaultAuthConfig(val authOptions: AuthOptions)
