// Stand-in for the HTTP URL model: URL, path, query parameters, user info and the URL parser.
package I5

import java.net.URI
import java.net.URLDecoder

/** URL: scheme, host, port, path, decoded query parameters, user info, fragment. */
class o_2(
    val a: String, val b: String, val c: Int, val d: x_2,
    val e: Map<String, List<String>>, val f: y_2, val g: String?,
) {
    companion object i
}

/** Path: segments (Z5.b_2) and whether it ends with a slash. */
class x_2(val a: List<Any?>, val b: Boolean) {
    override fun toString() =
        a.joinToString("/", "/") { (it as Z5.b_2).b } + if (b && a.isNotEmpty()) "/" else ""
}

class y_2(val a: Z5.b_2, val b: Z5.b_2)

class g_2 {
    private val m = LinkedHashMap<String, MutableList<String>>()

    fun d(p: Map<String, List<String>>) {
        p.forEach { (k, v) -> m.getOrPut(k) { ArrayList() }.addAll(v) }
    }

    fun c(): Map<String, List<String>> = m.mapValues { it.value.toList() }
}

/** Segment views: decoded (u_2) and encoded (v_2) text. */
object u_2 {
    @JvmField
    val a: (Any?) -> String = { (it as Z5.b_2).a }
}

object v_2 {
    @JvmField
    val a: (Any?) -> String = { (it as Z5.b_2).b }
}

object n_2 {
    /** Parses scheme://[user[:password]@]host[:port][/path][?query][#fragment]; throws on bad text. */
    fun a(c: o_2.i, s: String): o_2 {
        val u = URI(s)
        val z = Z5.g_2.i
        val p = u.rawPath.orEmpty().removePrefix("/")
        val q = g_2()
        u.rawQuery?.split('&')?.forEach {
            val kv = it.split('=', limit = 2).map { x -> URLDecoder.decode(x, "UTF-8") }
            q.d(mapOf(kv[0] to listOf(kv.getOrElse(1) { "" })))
        }
        val ui = u.rawUserInfo?.split(':', limit = 2)
        return o_2(
            u.scheme, u.host ?: throw IllegalArgumentException("no host in $s"),
            if (u.port >= 0) u.port else if (u.scheme == "http") 80 else 443,
            x_2(if (p.isEmpty()) emptyList() else p.removeSuffix("/").split('/').map { z.encodableFromEncoded(it) }, u.rawPath.orEmpty().endsWith("/")),
            q.c(),
            y_2(ui?.let { z.encodableFromEncoded(it[0]) } ?: Z5.b_2.f, ui?.getOrNull(1)?.let { z.encodableFromEncoded(it) } ?: Z5.b_2.f),
            u.fragment,
        )
    }
}
