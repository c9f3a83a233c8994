// Stand-in for HTTP request helpers: applying an endpoint and segment views over a path.
package U

object g_2 {
    /** Points the builder at the endpoint: its scheme, host, port and base path, and the Host header. */
    fun G(r: B5.b_2, c: J5.a_2, e: k5.a_2) {
        val h = e.a
        val u = r.url
        val q = I5.g_2()
        q.d(h.e)
        q.d(u.e)
        r.url = I5.o_2(h.a, h.b, h.c, I5.x_2(h.d.a + u.d.a, u.d.b), q.c(), u.f, u.g)
        r.headers["Host"] = listOf(if (h.c == 443 || h.c == 80) h.b else "${h.b}:${h.c}")
    }

    /** A text view of `list`: reads through `get`, writes through `make`. */
    fun d(list: MutableList<Any?>, get: (Any?) -> String, make: (String) -> Any?): MutableList<String> =
        object : AbstractMutableList<String>() {
            override val size get() = list.size
            override fun get(index: Int) = get(list[index])
            override fun set(index: Int, element: String) = get(list.set(index, make(element)))
            override fun add(index: Int, element: String) = list.add(index, make(element))
            override fun removeAt(index: Int) = get(list.removeAt(index))
        }
}
