// Stand-in for signing identities (credentials) and the caller's identity resolver.
package b5

class e_2(val a: String, val b: String, val c: String? = null)

interface g_2 {
    suspend fun resolve(attributes: m5.b_2): e_2
}
