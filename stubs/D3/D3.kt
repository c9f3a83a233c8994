// Stand-in for a merged function reference: `id` picks which target of `receiver` it calls.
package D3

class b_2(
    val a: Int, val b: Any?, val c: Class<*>, val d: String, val e: String, val f: Int, val id: Int,
) : (String) -> Any? {
    override fun invoke(s: String): Any? {
        val enc = b as Z5.e_2
        return if (id == 11) enc.a(s) else enc.b(s)
    }
}
