// Stand-in for the HTTP request and its builder.
package B5

class a_2(val method: String, val url: I5.o_2, private val h: r5.f_2, val d: r5.j_2, val e: r5.f_2) {
    fun a() = h
}

class b_2(
    var method: String, var url: I5.o_2,
    val headers: MutableMap<String, List<String>> = LinkedHashMap(), var d: r5.j_2 = r5.j_2.a,
) {
    fun a() = a_2(method, url, r5.f_2(LinkedHashMap(headers)), d, r5.f_2.c)
}
