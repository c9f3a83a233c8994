/*
 * Tests DelegateHolder, whose constructors take many argument types, some with an int kind, and
 * whose methods act on the resulting delegate. The cases cover the process-wide PreferenceStore
 * and preference clearing, ARGB_8888 bitmaps and their tensor loading, EditText factory
 * installation, state progression and config copying, keyset building, and pass-through readers
 * and callbacks. They also cover session sequencing, endpoint and auth resolution for a Polly
 * config, loading-state futures and network transport names. Most tests read delegate or a method
 * result directly after construction.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Region
import android.net.NetworkCapabilities
import android.widget.EditText
import anonymous.*
import atomic.*
import auth.*
import authoptions.*
import base.*
import capture.*
import config.*
import defaultauth.*
import inject.*
import java.security.GeneralSecurityException
import keyset.*
import kotlinx.coroutines.runBlocking
import loading.*
import lookup.*
import metrics.*
import opattrs.OperationAttributes.OPERATION_NAME
import opauth.*
import operation.*
import optionalauth.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers.getField
import org.tensorflow.lite.DataType
import polly.*
import reading.*
import serial.*
import session.*
import signedauth.*
import snapshot.*
import state.*
import tasks.*
import textedit.*
import textinit.*

@RunWith(RobolectricTestRunner::class)
class DelegateHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    // Opaque color with red 0x10, green 0x20 and blue 0x30; the tensor tests expect 16, 32 and 48
    // for each pixel.
    private val px = 0xFF102030.toInt()
    // Two wide by three high, with every pixel set to px.
    private fun bitmap(c: Bitmap.Config) = Bitmap.createBitmap(2, 3, c).apply { eraseColor(px) }

    @Test fun singletonAndClear() {
        val p = PreferenceStore.getInstance(ctx).prefs
        val key = PreferenceStore.keyFor("googleSignInOptions", "a@b")
        // Writes a default account and an options entry of {bad, so the holder is created over
        // preferences that are not empty.
        p.edit().putString("defaultGoogleSignInAccount", "a@b").putString(key, "{bad").commit()
        val h = DelegateHolder.getInstance(ctx)
        assertSame(h, DelegateHolder.getInstance(ctx))
        // The holder's delegate is the same PreferenceStore singleton, sharing one
        // SharedPreferences object.
        assertSame(p, (h.delegate as PreferenceStore).prefs)
        // clearPreferences removes every key, including both of those written above.
        h.clearPreferences()
        assertTrue(p.all.isEmpty())
    }

    @Test fun bitmapHolder() {
        // Any bitmap config other than ARGB_8888 is rejected at construction.
        val e = assertThrows(IllegalArgumentException::class.java) { DelegateHolder(bitmap(Bitmap.Config.RGB_565)) }
        assertEquals("Only supports loading ARGB_8888 bitmaps.", e.message)
        val b = bitmap(Bitmap.Config.ARGB_8888)
        val h = DelegateHolder(b)
        // The bitmap is kept by identity and reported with RGB color layout and no id.
        assertSame(b, h.getBitmap())
        assertEquals(image.ColorLayout.RGB, h.getBitmapConfig())
        assertNull(h.getOptionalId())
        (h.clone() as DelegateHolder).getBitmap().setPixel(0, 0, 0)
        assertEquals(px, b.getPixel(0, 0))
        // A string holder keeps its kind and delegate when cloned.
        val s = DelegateHolder("x", 5).clone() as DelegateHolder
        assertEquals(5 to "x", s.kind to s.delegate)
    }

    @Test fun loadBitmapToTensorByType() {
        val h = DelegateHolder(bitmap(Bitmap.Config.ARGB_8888))
        val u = h.loadBitmapToTensor(DataType.UINT8)
        // The shape is height, width, channels: 3 by 2 by 3.
        assertArrayEquals(intArrayOf(3, 2, 3), u.shape)
        // UINT8 gives 18 bytes repeating 16, 32, 48, the RGB of px, with alpha dropped.
        assertArrayEquals(ByteArray(18) { (16 * (it % 3 + 1)).toByte() }, ByteArray(18).also { u.buffer.get(it) })
        val f = h.loadBitmapToTensor(DataType.FLOAT32)
        val fs = FloatArray(18).also { f.buffer.asFloatBuffer().get(it) }
        // FLOAT32 gives the same channel values as floats, with no scaling to the 0 to 1 range.
        assertArrayEquals(FloatArray(18) { 16f * (it % 3 + 1) }, fs, 0f)
        assertThrows(IllegalStateException::class.java) { h.loadBitmapToTensor(DataType.INT32) }
    }

    @Test fun editTextWatcherAndFactory() {
        val et = EditText(ctx)
        val other = EditText(ctx)
        val helper = DelegateHolder(et).delegate as support.EditTextHelper
        // A second EditText is wrapped so the test can check that both get the same factory
        // instance.
        DelegateHolder(other)
        val f = getField<Any>(et, "mEditableFactory")
        // Both private fields, read by reflection, hold one shared WatchingEditableFactory.
        assertTrue(f is WatchingEditableFactory && f === getField(other, "mEditableFactory"))
        et.append("hi")
        // Text appended after setup is seen by the helper's watcher.
        assertEquals("hi", helper.textWatcher!!.inserted.toString())
    }

    @Test fun intKinds() {
        val s = DelegateHolder(3)
        assertSame(InitialState, s.getState())
        val (p2, p3, f) = Triple(ProgressState(2), ProgressState(3), FinalState())
        // updateState keeps only forward moves: ProgressState(1) after 2 is ignored, and nothing
        // replaces FinalState, not even ProgressState(9).
        for ((next, want) in listOf(p2 to p2, ProgressState(1) to p2, p3 to p3, f to f, ProgressState(9) to f)) {
            s.updateState(next)
            assertSame(want, s.getState())
        }
        // Kind 12 makes a Region delegate.
        assertTrue(DelegateHolder(12).delegate is Region)
        val src = DelegateHolder(5)
        val o = Option<String>("name")
        src.getMutableConfig().insert(o, 2, "a")
        val dst = DelegateHolder(6)
        // applyConfig copies each entry together with its priority, here 2.
        dst.applyConfig(src.getMutableConfig())
        assertEquals(2, dst.getMutableConfig().priorityOf(o))
        val snap = dst.createSnapshot()
        dst.getMutableConfig().insert(o, 3, "b")
        // The snapshot is independent: a later insert on dst leaves its value at a.
        assertEquals("a", snap.valueOf(o))
    }

    @Test fun keysetHandleAndAddKey() {
        val empty = DelegateHolder(KeysetBuilder(Keyset()), 0)
        // A keyset with no keys cannot produce a handle.
        assertEquals("empty keyset", assertThrows(GeneralSecurityException::class.java) { empty.getKeysetHandle() }.message)
        val e = empty.addKey(KeyTemplateSpec("AesGcmKey", 16, PrefixType.UNKNOWN_PREFIX))
        // A new key is enabled, and its UNKNOWN_PREFIX template comes out with a TINK prefix. The
        // 16 in the template gives a 16-byte key value.
        assertEquals(KeyState.ENABLED to PrefixType.TINK, e.status() to e.outputPrefixType())
        assertEquals(16, e.keyData()!!.value.size)
        val full = DelegateHolder(KeysetBuilder(Keyset(listOf(e))), 0)
        assertEquals(listOf(e), full.getKeysetHandle().keyset.keys())
        assertTrue(full.hasKeyWithId(e.keyId()))
        // Flipping the lowest bit gives a different id, which must not match.
        assertFalse(full.hasKeyWithId(e.keyId() xor 1))
        assertEquals(PrefixType.RAW, full.addKey(KeyTemplateSpec("HmacKey", 32, PrefixType.RAW)).outputPrefixType())
        // An unknown template type name is rejected.
        assertThrows(GeneralSecurityException::class.java) { full.addKey(KeyTemplateSpec("No", 16, PrefixType.RAW)) }
        // Each of 500 draws must be above zero.
        repeat(500) { assertTrue(DelegateHolder.randomNonZeroInt() > 0) }
    }

    @Test fun passThroughsAndCallbacks() {
        val fr = object : FieldReader {}
        val r = DelegateHolder(object : ValueReader {
            override fun getElapsedTime() = 7L
            override fun getName() = "n"
            override fun getCount() = 3
            override fun getFormatter(format: Descriptor) = fr
            override fun getScale() = 1.5f
            override fun isReady() = true
        }, 0)
        // Each reader method returns the delegate's value unchanged.
        assertEquals(listOf(7L, "n", 3, fr, 1.5f, true), with(r) {
            listOf(getElapsedTime(), getName(), getCount(), getFormatter(object : Descriptor {}), getScale(), isReady())
        })
        // A holder over an InstanceProvider returns the package name of the provided context.
        assertEquals(ctx.packageName, DelegateHolder(object : InstanceProvider { override fun get() = ctx }, 0).get())
        var done = ""
        val c = DelegateHolder(object : ClosableResource { override fun close() { done += "c" } }, 16)
        val t = DelegateHolder(object : PendingTask { override fun run() { done += "r" } }, 2)
        // Callbacks depend on the kind: the closable with kind 16 closes only on failure, and the
        // task with kind 2 runs only on success.
        c.onSuccess(null)
        t.onFailure(Exception())
        assertEquals("", done)
        c.onFailure(Exception())
        t.onSuccess(null)
        assertEquals("cr", done)
        DelegateHolder(object : ValueHolder {}, 0).requireDelegate()
        // requireDelegate casts to its expected interface, so a reader delegate fails the cast.
        assertThrows(ClassCastException::class.java) { r.requireDelegate() }
        assertThrows(DecodeException::class.java) { r.onDeserializationAttempt() }
    }

    @Test fun sequencerStates() {
        val h = DelegateHolder(Sequencer())
        val cell = h.delegate as StateCell
        // A new Sequencer starts PENDING, and markCreated then moves it to CREATED.
        assertSame(SessionState.PENDING, cell.state)
        h.markCreated()
        assertSame(SessionState.CREATED, cell.state)
        cell.state = SessionState.CREATING
        // Once the state is CREATING, both markCreated and awaitCreation throw
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { h.markCreated() }
        assertThrows(NullPointerException::class.java) { runBlocking { h.awaitCreation() } }
    }

    // Resolves with operation name Op and returns the URL text. The map is a parameter so a caller
    // can read what resolution writes into it.
    private fun url(c: PollyConfig, m: MutableMap<String, Any?> = mutableMapOf(OPERATION_NAME to "Op")) =
        runBlocking { DelegateHolder(c).resolveEndpoint(EndpointRequest(m, OperationCall(mapOf()))) }.url.text

    private fun err(c: PollyConfig) = assertThrows(EndpointConfigException::class.java) { url(c) }.message

    @Test fun resolveEndpointByPartition() {
        val r = "us-east-1"
        // Standard, FIPS, dual-stack and China regions each get their own host pattern and domain
        // suffix.
        assertEquals(listOf("polly.$r.amazonaws.com", "polly-fips.$r.amazonaws.com", "polly.$r.api.aws",
            "polly.cn-north-1.amazonaws.com.cn").map { "https://$it" }, listOf(PollyConfig(r), PollyConfig(r, useFips = true),
            PollyConfig(r, useDualStack = true), PollyConfig("cn-north-1")).map { url(it) })
        // A null region and an unknown one both fail with the same missing-region message.
        assertEquals(List(2) { "Invalid Configuration: Missing Region" }, listOf(PollyConfig(null), PollyConfig("mars-1")).map(::err))
        // Dual-stack is rejected for us-iso-east-1.
        assertTrue(err(PollyConfig("us-iso-east-1", useDualStack = true))!!.startsWith("DualStack is enabled but"))
        val u = UrlText("https://example.com/tts")
        val m = mutableMapOf<String, Any?>(OPERATION_NAME to "Op")
        // A custom endpoint is returned unchanged and records SERVICE_ENDPOINT_OVERRIDE in the
        // given map.
        assertEquals(u.text, url(PollyConfig(r, endpointUrl = u), m))
        assertEquals(setOf(MetricFlag.SERVICE_ENDPOINT_OVERRIDE), m[BusinessMetrics.KEY])
        // FIPS together with a custom endpoint is rejected.
        assertTrue(err(PollyConfig(r, useFips = true, endpointUrl = u))!!.contains("FIPS and custom"))
    }

    @Test fun authListsAndSchemes() {
        val (sig, no) = "aws.auth#sigv4" to "smithy.api#noAuth"
        val a = AuthOption(sig)
        val n = AuthOption(no)
        val req = AuthRequest(mapOf(OPERATION_NAME to "Op"))
        val op = DelegateHolder(OperationAuthConfig(OperationAuthOptions(mapOf("Op" to listOf(n)), listOf(a), null)))
        // Options for Op win for that operation; any other operation falls back to the default
        // list.
        assertEquals(listOf(n), op.resolveList(req))
        assertEquals(listOf(a), op.resolveList(AuthRequest(mapOf(OPERATION_NAME to "Other"))))
        // The preference list reorders options, so noAuth comes first although the options list it
        // second.
        assertEquals(listOf(n, a), DelegateHolder(DefaultAuthConfig(AuthOptions(listOf(a, n), listOf(no)))).resolveList(req))
        val scheme = object : SchemeHandler {}
        val opt = DelegateHolder(OptionalAuthConfig(scheme))
        val signed = DelegateHolder(SignedAuthConfig(scheme))
        assertSame(scheme, opt.resolveAuthScheme(sig))
        // The optional config maps noAuth to the shared NoAuthScheme, while the signed config
        // rejects it with a message naming the scheme.
        assertSame(NoAuthScheme.instance, opt.resolveAuthScheme(no))
        assertSame(scheme, signed.resolveAuthScheme(sig))
        val e = assertThrows(IllegalStateException::class.java) { signed.resolveAuthScheme(no) }.message!!
        assertTrue(e.endsWith("not configured for client") && no in e)
    }

    @Test fun obtainFutureFollowsLoading() {
        val h = DelegateHolder("x", 0)
        // Before loading, obtainFuture returns a mutable state holding false that turns true once
        // TextProcessor loads; after that it returns a fixed state holding true.
        val pending = h.obtainFuture() as MutableValueState
        assertEquals(false, pending.value)
        TextProcessor.get().load { "data" }
        assertEquals(true, pending.value)
        assertEquals(true, (h.obtainFuture() as FixedState).value)
    }

    @Test fun networkTransports() {
        fun t(c: Int, vararg t: Int) = DelegateHolder.getNetworkTransports(NetworkCapabilities.Builder()
            .addCapability(c).apply { t.forEach { addTransportType(it) } }.build())
        // With capability 12, transports 1 and 4 give wifi and vpn in order and transport 6 gives
        // other. With capability 13 the result is none even though a transport is set.
        assertEquals(listOf("wifi", "vpn"), t(12, 1, 4))
        assertEquals(listOf("other"), t(12, 6))
        assertEquals(listOf("none"), t(13, 1))
    }
}
