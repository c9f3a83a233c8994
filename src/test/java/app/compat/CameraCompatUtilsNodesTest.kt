/*
 * Exercises static helpers of CameraCompatUtils under Robolectric: view transition alpha and
 * visibility, bring-into-view requests and focus-target invalidation up a node tree, scroll
 * offsets for a laid-out row of views, use-case checks against a camera repository, and small
 * value helpers. Each test builds its own fixtures and checks results only through assertions. The
 * one shared piece of state is the companion property cameraUseCaseAdapterProvider:
 * simulateAddUseCases2 reads it, and the test sets it before calling.
 */
package app.compat

import android.graphics.Rect
import android.util.Range
import android.view.View
import android.widget.FrameLayout
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraCompatUtilsNodesTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun transitionAlphaAndVisibility() {
        // An anonymous subclass is needed because the transition setters are instance methods;
        // this only compiles while CameraCompatUtils stays open or abstract.
        val u = object : CameraCompatUtils() {}
        val v = View(ctx).apply { isClickable = true }
        u.setTransitionAlpha(v, 0.25f)
        assertEquals(0.25f, u.getTransitionAlpha(v), 0f)
        u.setTransitionVisibility(View.VISIBLE, v)
        // The raw flags are read after making the view visible, so the later comparison has a
        // known baseline.
        val before = CameraCompatUtils.viewFlagsField!!.getInt(v)
        u.setTransitionVisibility(View.INVISIBLE, v)
        assertEquals(View.INVISIBLE, v.visibility)
        // Only the visibility bits under the 0xc mask may change. Every other bit of the reflected
        // flags field must equal the baseline, so setTransitionVisibility may not disturb
        // unrelated view flags.
        assertEquals(before and 0xc.inv(), CameraCompatUtils.viewFlagsField!!.getInt(v) and 0xc.inv())
    }

    @Test
    fun requestBringIntoView() {
        // Records each rectangle the view is asked to show, with its immediate flag, so the test
        // can count which calls reached the Android view.
        val asked = ArrayList<Pair<Rect, Boolean>>()
        val view = object : View(ctx) {
            override fun requestRectangleOnScreen(r: Rect, immediate: Boolean) = asked.add(r to immediate)
        }
        val root = A1.M_2(null, 0f, 0f, 100f, 100f, B1.o_2(view))
        val node = b1.l_2(0)
        A1.M_2(root, 10.7f, 20f, 5f, 5f, node)
        val bounds = A1.K_2 { h1.b_2(0f, 0f, 5f, 5f) }
        // Only this first call is expected to reach the view, as Rect(10, 20, 15, 25) with
        // immediate false. The left edge 10 comes from the 10.7 given for the node, so the
        // fraction is dropped rather than rounded to 11.
        CameraCompatUtils.requestBringIntoView(node, bounds)
        val lone = b1.l_2(0)
        A1.M_2(null, 0f, 0f, 9f, 9f, lone)
        // The second node's tree is built with a null parent and no view wrapper, and the third
        // node is never passed to A1.M_2. Neither call may add a request or throw.
        CameraCompatUtils.requestBringIntoView(lone, bounds)
        CameraCompatUtils.requestBringIntoView(b1.l_2(0), bounds)
        assertEquals(listOf(Rect(10, 20, 15, 25) to false), asked)
    }

    @Test
    fun invalidateWithParentFocusTarget() {
        // Shared list the assertions read back to see which nodes were invalidated and in what
        // order.
        val q = ArrayList<g1.v_2>()
        val parent = g1.v_2(q)
        val root = A1.M_2(null, 0f, 0f, 9f, 9f, A1.k(0, b1.l_2(0), parent))
        val node = g1.v_2(q)
        A1.M_2(root, 0f, 0f, 9f, 9f, node)
        // The nearest focus-target ancestor is invalidated first, so the expected order is parent,
        // then node.
        CameraCompatUtils.invalidateWithParentFocusTarget(node)
        assertEquals(listOf(parent, node), q)
        q.clear()
        // A target with no focus-target ancestor above it invalidates only itself.
        CameraCompatUtils.invalidateWithParentFocusTarget(parent)
        assertEquals(listOf(parent), q)
        q.clear()
        val nested = g1.v_2(q)
        A1.M_2(root, 0f, 0f, 9f, 9f, A1.k(0, A1.k(0, nested)))
        // Two non-target layers sit between nested and parent, yet parent is still found and still
        // comes first.
        CameraCompatUtils.invalidateWithParentFocusTarget(nested)
        assertEquals(listOf(parent, nested), q)
        // A node never attached to a tree makes the ancestor walk throw, and the exact message is
        // checked.
        val e = assertThrows(IllegalStateException::class.java) { CameraCompatUtils.invalidateWithParentFocusTarget(g1.v_2(q)) }
        assertEquals("visitAncestors called on an unattached node", e.message)
    }

    @Test
    fun scrollOffsets() {
        // The parent is 600 wide; the start child spans 100 to 200 and the end child 800 to 900,
        // past the parent's right edge.
        val parent = FrameLayout(ctx).apply { layout(0, 0, 600, 50) }
        repeat(3) { parent.addView(View(ctx)) }
        val start = parent.getChildAt(0).apply { layout(100, 0, 200, 50) }
        val end = parent.getChildAt(2).apply { layout(800, 0, 900, 50) }
        val o = H7.h_2(parent)
        val lm = h3.v_2(parent)
        val st = h3.D_2(10)
        // With the flag true, these bounds and st give a start offset of 600. The following calls
        // expect 0 for a layout over an empty FrameLayout, for st built with 0, and for a null
        // start view.
        assertEquals(600, CameraCompatUtils.computeStartScrollOffset(st, o, start, end, lm, true))
        assertEquals(10, CameraCompatUtils.computeEndScrollOffset(st, o, start, end, lm, false))
        assertEquals(0, CameraCompatUtils.computeStartScrollOffset(st, o, start, end, h3.v_2(FrameLayout(ctx)), true))
        assertEquals(0, CameraCompatUtils.computeEndScrollOffset(h3.D_2(0), o, start, end, lm, false))
        assertEquals(0, CameraCompatUtils.computeStartScrollOffset(st, o, null, end, lm, true))
    }

    @Test
    fun simulateAddUseCases2() {
        val info = Q.H_2("0")
        val hdr = M.c_2(setOf("HDR"))
        val uc = listOf(W.g_2("preview"), W.g_2("capture"))
        CameraCompatUtils.cameraUseCaseAdapterProvider = null
        // With the provider cleared, the call must fail at once with the exact initialization
        // message.
        val e = assertThrows(IllegalStateException::class.java) { CameraCompatUtils.simulateAddUseCases2(info, K.w0_2(uc, emptyList(), Range(15, 30)), hdr) }
        assertEquals("mCameraUseCaseAdapterProvider must be initialized first!", e.message)
        val repo = Q.U_2(Q.A_2(info, 2, 30, setOf("HDR")))
        CameraCompatUtils.cameraUseCaseAdapterProvider = B2.n_2(repo, object : v.d_2 {}, object : Q.i1_2 {}, object : N1.s_2 {})
        // The passing call: two use cases, the HDR group and an fps range of 15 to 30. Each
        // failing case below changes one of these inputs.
        CameraCompatUtils.simulateAddUseCases2(info, K.w0_2(uc, emptyList(), Range(15, 30)), hdr)
        // A successful simulation must leave uc[0].a null afterwards.
        assertNull(uc[0].a)
        val tooMany = uc + W.g_2("video")
        for ((cases, group, fps) in listOf(Triple(tooMany, hdr, 30), Triple(uc, M.c_2(setOf("HDR", "RAW")), 30), Triple(uc, hdr, 60))) {
            val d = assertThrows(W.d_2::class.java) { CameraCompatUtils.simulateAddUseCases2(info, K.w0_2(cases, emptyList(), Range(15, fps)), group) }
            // Failures surface as W.d_2 with the IllegalArgumentException as cause, and the first
            // use case's a must still be null after the failure.
            assertTrue(d.cause is IllegalArgumentException)
            assertNull(cases[0].a)
        }
    }

    @Test
    fun zeroWrappersModeAndCopy() {
        val one = v9.Z_2(1.0)
        val n = v9.u_2(one, one, one).also { CameraCompatUtils.applyZeroToNext(it) }
        val x = v9.u_2(one, one, one).also { CameraCompatUtils.applyZeroToMaximum(it) }
        val m = v9.u_2(one, one, one).also { CameraCompatUtils.applyZeroToMinimum(it) }
        val z = v9.Z_2.ZERO
        // Each applyZeroTo call must zero only its own field and leave the other two at one.
        assertEquals(listOf(z, one, one, one, z, one, one, one, z), listOf(n.next, n.maximum, n.minimum, x.next, x.maximum, x.minimum, m.next, m.maximum, m.minimum))
        val f = object : L9.C_2 {}
        val c = object : L9.E_2 {}
        // The wrappers hold the very object passed in, checked by identity rather than equality.
        assertSame(f, CameraCompatUtils.asCoroutineScopeWrapper(f).a)
        assertSame(c, CameraCompatUtils.asCoroutineContextWrapper(c).a)
        assertEquals("OperatingMode(mode=1)", CameraCompatUtils.operatingModeToString(1))
        // 20 KiB of counting bytes, so the copy spans many reads for any buffer smaller than that
        // and byte order is checked.
        val data = ByteArray(20 * 1024) { it.toByte() }
        val out = ByteArrayOutputStream()
        CameraCompatUtils.copyStream(ByteArrayInputStream(data), out)
        assertArrayEquals(data, out.toByteArray())
        val empty = ByteArrayOutputStream()
        // An empty source must write nothing and return normally.
        CameraCompatUtils.copyStream(ByteArrayInputStream(ByteArray(0)), empty)
        assertEquals(0, empty.size())
    }
}
