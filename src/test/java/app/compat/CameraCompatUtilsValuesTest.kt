/*
 * Tests value lookups and conversions in CameraCompatUtils. The lookups cover choosing a camera id
 * by lens facing, finding a view's parent directly or through a tag, and reading URL and boolean
 * config properties from system properties. The conversions cover building a speech task record
 * from JSON, epoch-millisecond round trips, and mapping error-code and entity-type strings with a
 * fallback type. The cameras helper registers one Robolectric camera per argument and returns an
 * I.c_2 over the app context for the lookups.
 */
package app.compat

import android.app.NotificationManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.FrameLayout
import java.net.URISyntaxException
import java.time.Instant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CameraCompatUtilsValuesTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun cameras(vararg facing: Int): I.c_2 {
        val m = shadowOf(ctx.getSystemService(CameraManager::class.java))
        // Camera ids are argument positions, so cameras(1, 0) registers id 0 with facing 1 and id
        // 1 with facing 0.
        facing.forEachIndexed { id, f ->
            val c = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, f)
            m.addCamera("$id", c)
        }
        return I.c_2(ctx)
    }

    @Test
    fun findCameraIdForLensFacing() {
        val p = cameras(1, 0)
        // With id 0 facing 1 and id 1 facing 0, facing 1 is expected to give id 1 and facing 0 to
        // give id 0.
        assertEquals("1", CameraCompatUtils.findCameraIdForLensFacing(p, 1))
        assertEquals("0", CameraCompatUtils.findCameraIdForLensFacing(p, 0))
        // A null facing, or a facing value no camera reports, gives null.
        assertNull(CameraCompatUtils.findCameraIdForLensFacing(p, null))
        assertNull(CameraCompatUtils.findCameraIdForLensFacing(p, 2))
        val n = ctx.getSystemService(NotificationManager::class.java)
        shadowOf(n).setNotificationPolicyAccessGranted(true)
        // Do Not Disturb set to let nothing through makes the same lookup return null and log one
        // message under tag CXCP.
        n.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
        assertNull(CameraCompatUtils.findCameraIdForLensFacing(p, 1))
        assertTrue(ShadowLog.getLogsForTag("CXCP").single().msg.contains("Do Not Disturb"))
    }

    @Test
    fun findCameraIdForLensFacingMismatch() {
        val p = cameras(0, 1)
        // With id 0 facing 0 and id 1 facing 1, both lookups are expected to give null.
        assertNull(CameraCompatUtils.findCameraIdForLensFacing(p, 1))
        assertNull(CameraCompatUtils.findCameraIdForLensFacing(p, 0))
    }

    @Test
    fun findCameraIdForLensFacingOneCamera() {
        // A single registered camera gives null even though its facing matches the request.
        assertNull(CameraCompatUtils.findCameraIdForLensFacing(cameras(0), 0))
    }

    @Test
    fun findViewParent() {
        val frame = FrameLayout(ctx)
        val child = View(ctx)
        frame.addView(child)
        // An attached view's real parent is returned.
        assertSame(frame, CameraCompatUtils.findViewParent(child))
        val detached = View(ctx)
        detached.setTag(2131231041, frame)
        // A view without a parent falls back to the object stored under this tag id, but only when
        // that object is a view; a string there gives null.
        assertSame(frame, CameraCompatUtils.findViewParent(detached))
        detached.setTag(2131231041, "frame")
        assertNull(CameraCompatUtils.findViewParent(detached))
    }

    @Test
    fun configProperties() {
        // Null parts are skipped, so one part gives that part alone and two nulls give an empty
        // string.
        assertEquals("aws.region", CameraCompatUtils.joinWithDot("aws", "region"))
        assertEquals("a", CameraCompatUtils.joinWithDot("a", null))
        assertEquals("", CameraCompatUtils.joinWithDot(null, null))
        val p = j4.n_2()
        System.setProperty("aws.x", "https://example.com:8443/v1?x=1")
        // The property value is split into scheme, host, port, path and a query map of lists.
        val url = CameraCompatUtils.getUrlConfigProperty(p, "aws.x", "AWS_X")!!
        assertEquals(listOf("https", "example.com", 8443, "/v1", mapOf("x" to listOf("1"))),
            listOf(url.a, url.b, url.c, url.d.toString(), url.e))
        // When neither the property nor the environment variable is set, the result is null rather
        // than an error.
        assertNull(CameraCompatUtils.getUrlConfigProperty(p, "aws.unset", "AWS_UNSET_9F"))
        System.setProperty("aws.x", "not a url")
        // An unparseable value throws B3.c_2 whose message names the property and variable joined
        // by a dot, with the URISyntaxException as cause.
        val e = assertThrows(B3.c_2::class.java) { CameraCompatUtils.getUrlConfigProperty(p, "aws.x", "AWS_X") }
        assertEquals("Failed to parse config property aws.x.AWS_X as a URL", e.message)
        assertTrue(e.cause is URISyntaxException)
        // Case is ignored, so TRUE and False both parse.
        for ((v, b) in listOf("TRUE" to true, "False" to false)) {
            System.setProperty("aws.flag", v)
            assertEquals(b, CameraCompatUtils.getBooleanConfigProperty(p, "aws.flag"))
        }
        // Only the words true and false parse: a digit, empty text and a leading space are
        // rejected with the same message.
        for (v in listOf("1", "", " true")) {
            System.setProperty("aws.flag", v)
            val x = assertThrows(B3.c_2::class.java) { CameraCompatUtils.getBooleanConfigProperty(p, "aws.flag") }
            assertEquals("Failed to parse config property aws.flag as a boolean", x.message)
        }
    }

    @Test
    fun buildSynthesizeSpeechInput() {
        // An unknown Extra object is skipped, and the null inside LexiconNames is dropped from the
        // resulting list.
        val t = CameraCompatUtils.buildSynthesizeSpeechInput(P5.c_2("""{"CreationTime": 1700000000.25, "Engine": "neural",
            "LanguageCode": "en-US", "LexiconNames": ["a", null, "b"], "OutputFormat": "flac", "Extra": {"x": [1]},
            "OutputUri": "s3://b/k", "RequestCharacters": 42, "SampleRate": "22050", "SnsTopicArn": "arn:t",
            "SpeechMarkTypes": ["word", "viseme"], "TaskId": "t1", "TaskStatus": "inProgress",
            "TaskStatusReason": "busy", "TextType": "ssml", "VoiceId": "Joanna"}"""))
        // Fractional seconds are kept: .25 s becomes 250,000,000 ns.
        assertEquals(Instant.ofEpochSecond(1700000000, 250000000), t.a!!.a)
        assertEquals(listOf("neural", "en-US", listOf("a", "b"), "flac", "s3://b/k", 42, "22050", "arn:t"),
            listOf(t.b!!.a, t.c!!.a, t.d, (t.e as E4.P0_2).a, t.f, t.g, t.h, t.i))
        assertEquals(listOf(E4.Z0_2, E4.Y0_2), t.j)
        assertEquals(listOf("t1", E4.m1_2, "busy", E4.s1_2, "Joanna"), listOf(t.k, t.l, t.m, t.n, t.o!!.a))
        // With only TaskId present, every other field stays null.
        val m = CameraCompatUtils.buildSynthesizeSpeechInput(P5.c_2("""{"TaskId": "t2"}"""))
        assertEquals("t2", m.k)
        assertTrue(listOf(m.a, m.b, m.c, m.d, m.e, m.f, m.g, m.h, m.i, m.j, m.l, m.m, m.n, m.o).all { it == null })
    }

    @Test
    fun epochMilliseconds() {
        // 1500 ms is 1 s plus 500,000,000 ns and converts back to 1500.
        val i = CameraCompatUtils.instantFromEpochMilliseconds(1500, a6.a_2)
        assertEquals(Instant.ofEpochSecond(1, 500000000), i.a)
        assertEquals(1500L, CameraCompatUtils.toEpochMilliseconds(i))
        // Negative values round-trip too: -1500 ms equals Instant.ofEpochMilli(-1500), that is -2
        // s plus 500,000,000 ns.
        val n = CameraCompatUtils.instantFromEpochMilliseconds(-1500, a6.a_2)
        assertEquals(Instant.ofEpochMilli(-1500), n.a)
        assertEquals(-1500L, CameraCompatUtils.toEpochMilliseconds(n))
    }

    @Test
    fun codesFromValue() {
        for (c in listOf("server_error", "AUTHCODE_EXPIRED", "TOKEN_EXPIRED", "INVALID_REQUEST",
            "USER_CREDENTIALS_CHANGED", "INSUFFICIENT_PERMISSIONS")) {
            // Each known code maps to a named value whose a is the input string, not to the
            // fallback J3.m_2.
            val v = CameraCompatUtils.errorCodeFromValue(c)
            assertTrue(c, v.a == c && v !is J3.m_2)
        }
        // An unknown string becomes J3.m_2 and keeps its text.
        assertEquals("teapot", (CameraCompatUtils.errorCodeFromValue("teapot") as J3.m_2).a)
        for (c in listOf("PERSON", "LOCATION", "ORGANIZATION", "QUANTITY", "DATE", "EVENT", "OTHER", "TITLE",
            "COMMERCIAL_ITEM")) {
            val v = CameraCompatUtils.entityTypeFromValue(c)
            assertTrue(c, v.a == c && v !is y4.O_2)
        }
        assertEquals("teapot", (CameraCompatUtils.entityTypeFromValue("teapot") as y4.O_2).a)
        // Matching is case sensitive, so lower-case person falls back to y4.O_2.
        assertEquals("person", (CameraCompatUtils.entityTypeFromValue("person") as y4.O_2).a)
    }
}
