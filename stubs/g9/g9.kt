// Stand-in for stdlib string helpers: each hands on to kotlin.text.
package g9

object s_2 {
    fun g0(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
