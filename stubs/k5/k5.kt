// Stand-in for a resolved endpoint: its URL and attributes, and the auth-schemes attribute key.
package k5

class a_2(val a: I5.o_2, val b: m5.b_2)

object b_2 {
    @JvmField
    val a = m5.g_2<List<a5.a_2>>("AuthSchemes")
}
