/*
 * Tests CameraQuirksFactory through f, which builds it with a target and an int kind and invokes
 * it. Each kind treats its target differently: geometry checks, log text, wrapping values, running
 * callbacks and shutting OkHttp connections and web sockets. Other kinds probe a class loader for
 * window extensions, read camera stream maps, assemble camera quirk lists and build an
 * OkHttpClient from a config. quirksKind changes global state through ShadowBuild and Q.F0_2, so
 * its assertions depend on the order of its steps.
 */
package com.amplifyframework.ui.liveness.ui

import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.*
import android.util.Size
import androidx.camera.camera2.compat.quirk.*
import com.amplifyframework.core.store.*
import com.amplifyframework.ui.liveness.state.LivenessState
import java.io.File
import java.io.IOException
import java.net.*
import java.nio.file.Files
import java.util.*
import javax.tools.ToolProvider
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import okhttp3.*
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.TlsVersion.*
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.BufferedSocket
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.*
import okio.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class CameraQuirksFactoryTest {
    // Passed wherever a nullable argument is left empty.
    private val n = null
    private val request = Request("http://h/".toHttpUrl())
    private fun f(t: Any?, k: Int) = CameraQuirksFactory(t, k)()
    // Calls a public no-argument method by name through reflection, for OkHttp members reachable
    // only under their internal names.
    private fun Any.call(m: String) = javaClass.getMethod(m).invoke(this)

    @Test
    fun valueKinds() {
        val oval = RectF(0f, 0f, 9f, 9f)
        // Kind 0 is true when the first rectangle lies inside the oval and false when it reaches
        // past it, here to 40 against a 9-wide oval.
        assertEquals(true, f(LivenessState(RectF(2f, 2f, 4f, 4f), oval), 0))
        assertEquals(false, f(LivenessState(RectF(2f, 2f, 40f, 4f), oval), 0))
        val t = d.t(1)
        assertSame(t, (f(t, 1) as d.r_2).a)
        // A duration becomes a clock-skew log line, with 5 seconds shown as 5s.
        assertEquals("applying clock skew 5s to client", f(5.seconds, 4))
        assertEquals("failed to resolve region from RegionProviderChain(env, profile)", f(l5.a_2(listOf("env", "profile")), 6))
        assertTrue((f(h5.a_2("abc"), 11) as String).startsWith("Business metric 'abc' will be skipped"))
        assertEquals("18446744082299486211".toBigInteger(), f(s3.k(1, 2, 3), 14))
        assertEquals(Optional.of(7), f(k9.D_2 { 7 }, 15))
        assertEquals("v", (f(v.G_2("v"), 16) as C.b_2).a)
        // Kinds 7 and 18 return their target unchanged.
        for ((k, o) in listOf(7 to listOf(1), 18 to v5.b_2("b"))) assertSame(o, f(o, k))
        var ran = 0
        // Kind 19 runs the callback once and returns true.
        assertEquals(true, f(w0.s_2 { ran++ }, 19))
        assertEquals(1, ran)
        assertEquals("g", (f(y.e_2 { A.g0_2("g") }, 23) as A.g0_2).a)
        val owner = i3.g_2()
        f(owner, 5)
        // Kind 5 adds a single observer to the owner's lifecycle, and that observer holds the
        // owner.
        assertSame(owner, (owner.lifecycle.b.single() as i3.b_2).a)
        val ctx = RuntimeEnvironment.getApplication()
        val repo = AmplifyKeyValueRepository(ctx, "r")
        val enc = EncryptedKeyValueRepository(ctx, "r")
        // Kinds 2 and 3 return the same object on repeated calls for the same repository.
        assertSame(f(repo, 2), f(repo, 2))
        assertSame(f(enc, 3), f(enc, 3))
    }

    // Minimal socket with an empty source and a given sink, recording whether cancel was called.
    class Sock(override val sink: BufferedSink) : BufferedSocket {
        override val source = Buffer()
        var cancelled = false
        override fun cancel() { cancelled = true }
    }

    private fun h2(s: Sock) = Http2Connection.Builder(true, TaskRunner.INSTANCE).socket(s, "p").build()

    @Test
    fun okHttpKinds() {
        val out = Buffer()
        f(h2(Sock(out)), 8)
        // Kind 8 writes exactly these bytes to the socket.
        assertEquals("0000080600000000000000000200000000", out.readByteString().hex())
        // A sink whose every write throws IOException.
        val failing = Sock(object : Sink by blackholeSink() { override fun write(source: Buffer, byteCount: Long) = throw IOException() }.buffer())
        val conn = h2(failing)
        f(conn, 8)
        // When that write fails, the socket is cancelled and the connection reports itself
        // unhealthy.
        assertTrue(failing.cancelled && !conn.isHealthy(System.nanoTime()))

        val ws = RealWebSocket(TaskRunner.INSTANCE, request, object : WebSocketListener() {}, Random(), 0, null, 0, 0)
        // Without a call set, kind 9 throws NullPointerException. Once a call is set through the
        // internal setter, kind 9 cancels it.
        assertThrows(NullPointerException::class.java) { f(ws, 9) }
        val call = OkHttpClient().newCall(request)
        ws.javaClass.getMethod("setCall\$okhttp", Call::class.java).invoke(ws, call)
        f(ws, 9)
        assertTrue(call.isCanceled())

        var closed = false
        val sink = object : ForwardingSink(Buffer()) { override fun close() { closed = true; throw IOException() } }
        // Kind 10 closes the writer's sink and does not pass on the IOException thrown by close.
        f(WebSocketWriter(true, sink.buffer(), Random(), false, false, 0), 10)
        assertTrue(closed)
    }

    // Compiles WindowExtensions and a provider whose getWindowExtensions has the given modifiers
    // and return type, then runs kind 13. The loader has a null parent, so it sees only these
    // classes and the boot classes.
    private fun ext(decl: String): Any? {
        val dir = Files.createTempDirectory("we").toFile()
        val src = listOf("interface WindowExtensions {}", "class WindowExtensionsProvider { $decl getWindowExtensions() { return null; } }").map {
            // Each file is named after the second word of its declaration, which is the type name.
            File(dir, it.split(" ")[1] + ".java").apply { writeText("package androidx.window.extensions; public $it") }.path
        }
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.path, *src.toTypedArray())
        return f(h0.W_2(URLClassLoader(arrayOf(dir.toURI().toURL()), n)), 13)
    }

    @Test
    fun windowExtensionsKind() {
        // Only a public static method returning WindowExtensions counts; package-private access or
        // an Object return gives false.
        assertEquals(true, ext("public static WindowExtensions"))
        assertEquals(false, ext("static WindowExtensions"))
        assertEquals(false, ext("public static Object"))
        // A loader with no classes makes the probe throw ClassNotFoundException.
        assertThrows(ClassNotFoundException::class.java) { f(h0.W_2(URLClassLoader(arrayOf(), null)), 13) }
    }

    // Characteristics with a facing and a hardware level, plus, when map is true, a stream map
    // with one 640 by 480 output size for format 34.
    private fun chars(facing: Int = CameraCharacteristics.LENS_FACING_BACK, level: Int = 1, map: Boolean = false) =
        ShadowCameraCharacteristics.newCameraCharacteristics().also { c ->
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level)
            if (map) shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(34, Size(640, 480)).build())
        }

    @Test
    fun streamMapKinds() {
        val c = chars(map = true)
        val map = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
        // Kind 17 returns the stream map itself and throws IllegalStateException when none is set.
        assertSame(map, f(v.X_2(E.Z_2(c)), 17))
        assertThrows(IllegalStateException::class.java) { f(v.X_2(E.Z_2(chars())), 17) }
        // Kind 20 lists the sizes found in the map.
        assertEquals(listOf(Size(640, 480)), f(CamcorderProfileResolutionQuirk(v.X_2(E.Z_2(c))), 20))
        val yuv = ShadowCameraCharacteristics.newCameraCharacteristics()
        val yuvMap = StreamConfigurationMap(arrayOf(StreamConfiguration(35, 6, 4, false)), arrayOf(), arrayOf(), n, n, n, n, n, n, n, n, n, n, n, n, n, n, false, false)
        shadowOf(yuv).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, yuvMap)
        // A map whose only configuration uses format 35 gives an empty list.
        assertEquals(emptyList<Size>(), f(CamcorderProfileResolutionQuirk(v.X_2(E.Z_2(yuv))), 20))
        // Kind 12 returns the map's sizes as an array.
        assertArrayEquals(arrayOf(Size(640, 480)), f(r0.a_2(r0.b_2(map)), 12) as Array<*>)
    }

    private fun quirks(facing: Int = CameraCharacteristics.LENS_FACING_BACK, level: Int = 1): String {
        val m = E.Z_2(chars(facing, level))
        // Builds quirks with kind 21; the assertions compare the text from Q.H0.d, class names
        // joined by a bar.
        return Q.H0.d(f(x.a_2(m, v.X_2(m)), 21) as Q.H0)
    }

    @Test
    fun quirksKind() {
        val always = "CloseCaptureSessionOnVideoQuirk | FinalizeSessionOnCloseQuirk"
        // Back facing at level 1 yields only these two quirks.
        assertEquals(always, quirks())
        // Level 2 adds four more quirks to the same two.
        assertEquals(
            "AeFpsRangeLegacyQuirk | CamcorderProfileResolutionQuirk | CloseCaptureSessionOnVideoQuirk | " +
                "ConfigureSurfaceToSecondarySessionFailQuirk | FinalizeSessionOnCloseQuirk | PreviewOrientationIncorrectQuirk",
            quirks(level = 2)
        )
        // The first set forces TextureViewIsClosedQuirk in and the second removes
        // FinalizeSessionOnCloseQuirk, whatever the device.
        Q.F0_2.c.a.a = Q.E0_2(true, setOf(TextureViewIsClosedQuirk::class.java), setOf(FinalizeSessionOnCloseQuirk::class.java))
        assertEquals("CloseCaptureSessionOnVideoQuirk | TextureViewIsClosedQuirk", quirks())
        // Reset to empty sets before the device-specific checks.
        Q.F0_2.c.a.a = Q.E0_2(true, emptySet(), emptySet())
        ShadowBuild.setModel("Pixel 8")
        // Model Pixel 8 with front facing adds two quirks.
        assertEquals("$always | TorchFlashRequiredFor3aUpdateQuirk | TemporalNoiseQuirk", quirks(CameraCharacteristics.LENS_FACING_FRONT))
        ShadowBuild.setBrand("HUAWEI")
        // Brand HUAWEI, with model still Pixel 8, adds a different quirk in their place.
        assertEquals("$always | PreviewDelayWhenVideoCaptureIsBoundQuirk", quirks())
        ShadowBuild.setModel("SM-S921B")
        for (facing in 0..1) {
            val m = E.Z_2(chars(facing))
            // Kind 99 on this model is true only for facing 1.
            assertEquals(facing == 1, f(B2.n_2(x.a_2(m, v.X_2(m)), n, n, n), 99))
        }
        // Null characteristics give no quirks and log a metadata injection failure under CXCP.
        assertEquals("", Q.H0.d(f(x.a_2(null, v.X_2(null)), 21) as Q.H0))
        assertTrue(ShadowLog.getLogsForTag("CXCP").any { it.msg.contains("camera metadata injection failed") })
    }

    private val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("px", 8080))

    private fun client(min: H5.l_2?, maxRequests: Int = 10): OkHttpClient {
        // Judged by the assertions below, the 2, 3 and 1.5 second values become read, write and
        // connect timeouts, and 7 seconds becomes the keep-alive. The lambda resolves every host
        // to 127.0.0.1.
        val config = x5.c_2(
            2.seconds, 3.seconds, 1500.milliseconds, 7.seconds, maxRequests, 3,
            x5.e_2(proxy, "u", "p"), { listOf(InetAddress.getByAddress(it, byteArrayOf(127, 0, 0, 1))) }, x5.d_2(min)
        )
        return f(x5.o_2(config, x5.g_2()), 22) as OkHttpClient
    }

    @Test
    fun clientKind() {
        val c = client(H5.l_2.TLS_1_1)
        // The minimum TLS version sets the floor; null leaves only TLS 1.3 and 1.2.
        assertEquals(listOf(TLS_1_3, TLS_1_2, TLS_1_1), c.connectionSpecs[0].tlsVersions)
        assertEquals(listOf(TLS_1_3, TLS_1_2), client(null).connectionSpecs[0].tlsVersions)
        // Cleartext is allowed after the TLS spec.
        assertEquals(listOf(c.connectionSpecs[0], ConnectionSpec.CLEARTEXT), c.connectionSpecs)
        assertEquals(listOf(1500, 2000, 3000), listOf(c.connectTimeoutMillis, c.readTimeoutMillis, c.writeTimeoutMillis))
        // The 7 seconds reach the pool as 7,000,000,000 ns.
        assertEquals(7_000_000_000L, c.connectionPool.call("getDelegate\$okhttp")!!.call("getKeepAliveDurationNs\$okhttp"))
        assertEquals(listOf(10, 3), listOf(c.dispatcher.maxRequests, c.dispatcher.maxRequestsPerHost))
        // Redirects, SSL redirects and connection retries are all turned off.
        assertFalse(c.followRedirects || c.followSslRedirects || c.retryOnConnectionFailure)
        assertEquals(listOf(x5.i_2.a), c.interceptors)
        assertEquals(listOf(proxy), c.proxySelector.select(URI("http://h/")))
        val challenge = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(407).message("").build()
        // A 407 challenge is answered with basic credentials for u and p.
        assertEquals(Credentials.basic("u", "p"), c.proxyAuthenticator.authenticate(null, challenge)!!.header("Proxy-Authorization"))
        // The address from the lambda is used for any host name.
        assertEquals("h/127.0.0.1", c.dns.lookup("h").single().toString())
        // A maxRequests of 0 is rejected by the dispatcher's own check, and its message is passed
        // through.
        val e = assertThrows(IllegalArgumentException::class.java) { client(null, 0) }
        assertEquals("max < 1: 0", e.message)
    }
}
