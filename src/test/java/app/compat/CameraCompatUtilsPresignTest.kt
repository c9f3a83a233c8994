/*
 * Tests CameraCompatUtils.presignRequest with a fake signer, plus createTextRecognizer's executor
 * choice, group ending on a slot reader, string attribute keys and second-based metric recording.
 * The fake signer records each config it receives and writes credential, expiry and signature into
 * the query. The presign helper sends a GET with a body, a fixed identity and an endpoint resolver
 * that returns the given auth schemes, and a lambda sets the expiry to 60 seconds. Assertions then
 * read the signer's seen list in call order, so index 0 is the first presign and index 1 the
 * second.
 */
package app.compat

import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraCompatUtilsPresignTest {
    private fun url(s: String) = I5.n_2.a(I5.o_2.i, s)

    /** Signs into the query from the config: credential scope, expiry and a signature over the request. */
    private val signer = object : c5.r_2 {
        // Configs in call order; the test reads entries 0 and 1 after two presign calls on this
        // same signer.
        val seen = ArrayList<c5.i_2>()
        override suspend fun k(request: B5.a_2, config: c5.i_2): c5.j_2 {
            seen += config
            val u = request.url
            val scope = "${config.l!!.a}/${config.a}/${config.b}"
            // Any deterministic text will do here; the test checks only that exactly one signature
            // value is present, not its content.
            val sig = "$scope ${request.method} ${u.b}${u.d} ${u.e}".hashCode().toString(16)
            val q = I5.g_2()
            q.d(u.e)
            // Query fields are added only when the config asks for signing via query parameters.
            // The test finds them in the output URL, so presignRequest must select that mode.
            if (config.f == c5.d_2.HTTP_REQUEST_VIA_QUERY_PARAMS) {
                q.d(mapOf("X-Amz-Credential" to listOf(scope), "X-Amz-Expires" to listOf("${config.d.seconds}"), "X-Amz-Signature" to listOf(sig)))
            }
            val h = request.a().a.toMutableMap()
            // Copies config.j into a header when that header mode is asked for, which is where the
            // test sees UNSIGNED-PAYLOAD.
            if (config.k == c5.e_2.X_AMZ_CONTENT_SHA256) h["X-Amz-Content-Sha256"] = listOf(config.j!!.a)
            val signed = B5.a_2(request.method, I5.o_2(u.a, u.b, u.c, u.d, q.c(), u.f, u.g), r5.f_2(h), request.d, request.e)
            return c5.j_2(signed, sig)
        }
    }

    private suspend fun presign(schemes: List<a5.a_2>): B5.a_2 {
        // The request has a body and a local URL. Presigning must take scheme, host and port from
        // the endpoint, keep the path and the decoded query, and empty the body.
        val request = B5.b_2("GET", url("http://localhost:8080/v1/speech?Text=hi%20there"), d = r5.j_2("x".toByteArray()))
        val identity = object : b5.g_2 {
            override suspend fun resolve(attributes: m5.b_2) = b5.e_2("AKID", "secret")
        }
        val endpoint = object : N6.i_2 {
            override suspend fun h(request: A5.C_2) =
                k5.a_2(url("https://polly.us-east-1.amazonaws.com"), m5.h_2(mapOf(k5.b_2.a to schemes)))
        }
        val ctx = J5.a_2(m5.c_2())
        return CameraCompatUtils.presignRequest(request, ctx, identity, endpoint, signer) {
            // Sets the expiry that the signer writes out as X-Amz-Expires.
            it.d = java.time.Duration.ofSeconds(60)
        } as B5.a_2
    }

    @Test
    fun presignRequestSignsQueryOnEndpointUrl() = runBlocking {
        val sigv4 = m5.h_2(mapOf(c5.g_2.a to "us-east-1", c5.g_2.d to "polly"))
        // noAuth is listed first, yet the sigv4 attributes reach the signer: region, service, the
        // identity's key id and an unsigned payload.
        val out = presign(listOf(a5.a_2("smithy.api#noAuth", m5.h_2.a), a5.a_2("aws.auth#sigv4", sigv4)))
        val config = signer.seen[0]
        assertEquals(listOf("us-east-1", "polly", "AKID", "UNSIGNED-PAYLOAD"), listOf(config.a, config.b, config.l!!.a, config.j!!.a))
        assertEquals("GET", out.method)
        assertEquals(listOf("https", "polly.us-east-1.amazonaws.com", 443, "/v1/speech"), listOf(out.url.a, out.url.b, out.url.c, "${out.url.d}"))
        assertEquals(listOf("hi there"), out.url.e["Text"])
        assertEquals(listOf("AKID/us-east-1/polly"), out.url.e["X-Amz-Credential"])
        assertEquals(listOf("60"), out.url.e["X-Amz-Expires"])
        assertEquals(1, out.url.e["X-Amz-Signature"]!!.size)
        // The Host header comes from the endpoint, not from the original localhost URL.
        assertEquals(listOf("polly.us-east-1.amazonaws.com"), out.a().a["Host"])
        assertEquals(listOf("UNSIGNED-PAYLOAD"), out.a().a["X-Amz-Content-Sha256"])
        assertEquals(0, out.d.b.size)

        // With only noAuth offered, even when it carries sigv4 attributes, region and service are
        // left null in the config.
        presign(listOf(a5.a_2("smithy.api#noAuth", sigv4)))
        assertNull(signer.seen[1].a)
        assertNull(signer.seen[1].b)
    }

    @Test
    fun createTextRecognizerPicksExecutorAndSharesTask() {
        val own = Executor { it.run() }
        val mine = CameraCompatUtils.createTextRecognizer(q8.h_2(own, "ocr"))
        val a = CameraCompatUtils.createTextRecognizer(q8.h_2(null, "ocr"))
        val b = CameraCompatUtils.createTextRecognizer(q8.h_2(null, "ocr"))
        // An executor given in the options is used as is. Without one, both recognizers get the
        // executor registered for s8.h_2 and share the same a object, while the recognizer with
        // its own executor gets a different a.
        assertSame(own, mine.b)
        assertSame(j8.g_2.c().a(s8.h_2::class.java).b.a.get(), a.b)
        assertSame(a.a, b.a)
        assertNotSame(mine.a, a.a)
        assertEquals("ocr", a.c.a)
    }

    @Test
    fun endGroupsUntilParentOfMovesUpOncePerNode() {
        // Group 0 holds 1 (a node), which holds 2 and 3; group 4 is a node beside 1.
        val w = N0.L0_2(intArrayOf(5, 3, 1, 1, 1), booleanArrayOf(false, true, false, false, true))
        // Moves the reader forward three times before groups are ended.
        repeat(3) { w.i() }
        var ups = 0
        val applier = object : N0.c_2 {
            override fun m() { ups++ }
        }
        // After ending groups up to 4, v reads 0, u reads 5 and the applier's m has run once.
        CameraCompatUtils.endGroupsUntilParentOf(w, applier, 4)
        assertEquals(listOf(0, 5, 1), listOf(w.v, w.u, ups))
        // A second call for group 0 leaves v at 0 and makes no further m call.
        CameraCompatUtils.endGroupsUntilParentOf(w, applier, 0)
        assertEquals(listOf(0, 1), listOf(w.v, ups))
    }

    @Test
    fun wrapStringAsKeyFindsItsValue() {
        val key = CameraCompatUtils.wrapStringAsKey("region")
        assertEquals("region", key.a)
        val attrs = m5.c_2()
        attrs.d(key, "eu-west-1")
        // A fresh key wrapping the same string finds the value stored under the first key, so keys
        // match by their string.
        assertEquals("eu-west-1", attrs.c(CameraCompatUtils.wrapStringAsKey("region")))
        assertEquals("us-east-1", m5.h_2(mapOf(key to "us-east-1")).c(key))
        // The shared empty attributes m5.h_2.a return null for any key.
        assertNull(m5.h_2.a.c(key))
    }

    @Test
    fun recordSecondsWithDefaultsNeedsAttributesUnlessMasked() {
        val h = object : W5.b_2 {}
        CameraCompatUtils.recordValue(h, 5L)
        // With 2 as the last argument a null attributes argument is accepted; with 0 the same call
        // throws NullPointerException.
        CameraCompatUtils.recordSecondsWithDefaults(h, 3L, null, 2)
        assertThrows(NullPointerException::class.java) { CameraCompatUtils.recordSecondsWithDefaults(h, 3L, null, 0) }
    }
}
