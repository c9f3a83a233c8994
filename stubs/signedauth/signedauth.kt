// Stand-in for a client config offering sigv4 only.
package signedauth

import auth.SchemeHandler

class SignedAuthConfig(val sigV4Scheme: SchemeHandler)
