// Stand-in for the request-signing model: signing config and its settings, the signer and its result.
package c5

import java.time.Duration
import java.time.Instant

enum class e_2 { NONE, X_AMZ_CONTENT_SHA256 }

enum class d_2 { HTTP_REQUEST_VIA_HEADERS, HTTP_REQUEST_VIA_QUERY_PARAMS }

/** The payload hash to sign; `c` signs the payload as unsigned. */
class D_2(val a: String) {
    companion object {
        @JvmField
        val c = D_2("UNSIGNED-PAYLOAD")
    }
}

object g_2 {
    @JvmField
    val a = m5.g_2<String>("SigningRegion")

    @JvmField
    val d = m5.g_2<String>("SigningName")
}

/**
 * Signing-config builder: a region, b signing name, c signing time, d expiry, f where the signature
 * goes, j payload hash (null: hash the body), k hash header, l identity.
 */
class h_2 {
    var a: String? = null
    var b: String? = null
    var c: Instant = Instant.now()
    var d: Duration = Duration.ofMinutes(15)
    var f = d_2.HTTP_REQUEST_VIA_HEADERS
    var j: D_2? = null
    var k = e_2.NONE
    var l: b5.e_2? = null
}

class i_2(h: h_2) {
    val a = h.a
    val b = h.b
    val c = h.c
    val d = h.d
    val f = h.f
    val j = h.j
    val k = h.k
    val l = h.l
}

/** Signed request and its signature. */
class j_2(val a: B5.a_2, val b: String)

interface r_2 {
    suspend fun k(request: B5.a_2, config: i_2): j_2
}
