// Stand-in for percent-encoding: encodings and values held both decoded and encoded.
package Z5

import java.net.URLDecoder

class b_2(val a: String, val b: String) {
    companion object {
        @JvmField
        val f = b_2("", "")
    }
}

interface e_2 {
    fun encodableFromDecoded(decoded: String): b_2

    fun encodableFromEncoded(encoded: String): b_2
}

/** Encoding that keeps ASCII letters, digits and the characters in `k`; `i` is the path encoding. */
class g_2(private val k: String) : e_2 {
    override fun encodableFromDecoded(decoded: String) = b_2(decoded, decoded.toByteArray().joinToString("") {
        val c = (it.toInt() and 255).toChar()
        if (c < '\u0080' && c.isLetterOrDigit() || c in k) "$c" else "%%%02X".format(c.code)
    })

    override fun encodableFromEncoded(encoded: String) = b_2(URLDecoder.decode(encoded.replace("+", "%2B"), "UTF-8"), encoded)

    companion object {
        @JvmField
        val i = g_2("-._~!\$&'()*+,;=:@")
    }
}
