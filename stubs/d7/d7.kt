// Stand-in for unrelated library statics under one short name.
package d7

/** Engine as sent on the wire; engines this side does not know are kept as they are. */
data class Engine(val a: String)

object e_2 {
    fun u(value: String) = Engine(value)

    /** Builds an HTTP request. */
    fun b(method: String, url: I5.o_2, headers: r5.f_2, body: r5.j_2, trailers: r5.f_2) =
        B5.a_2(method, url, headers, body, trailers)
}
