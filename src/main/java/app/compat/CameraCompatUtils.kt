/*
 * Gathers unrelated helpers: View transition tweaks, camera use-case simulation, modifier-tree
 * ancestor searches, config parsing, string-to-enum mapping, time conversion, request presigning
 * and text-recognizer setup. The instance methods on the abstract class are the only non-static
 * code, and they share the companion's mutable flags, so one failure changes behaviour for every
 * later call in the process. setTransitionAlpha and getTransitionAlpha share
 * tryHiddenTransitionAlpha. setTransitionVisibility looks up the mViewFlags field reflectively
 * once and caches it. simulateAddUseCases2 needs cameraUseCaseAdapterProvider to be assigned
 * before it is called.
 */
package app.compat

import A.h1_2

import A1.J0_2
import A1.K_2
import A1.L_2
import A1.M_2
import A1.k
import A1.m_2

import B1.o_2

import B2.n_2

import D.G_2

import E4.K0_2
import E4.L0_2
import E4.M0_2
import E4.N0_2
import E4.O0_2
import E4.P0_2
import E4.Q0_2
import E4.V0_2
import E4.W0_2
import E4.X0_2
import E4.Y0_2
import E4.Z0_2
import E4.a1_2
import E4.e1_2
import E4.f1_2
import E4.k1_2
import E4.l1_2
import E4.m1_2
import E4.n1
import E4.o1_2
import E4.p1_2
import E4.r1_2
import E4.s1_2
import E4.t1_2

import H7.h_2

import J3.p_2
import J3.q_2

import K.w0_2

import L9.E_2
import L9.x_2
import L9.y_2

import M.c_2

import N1.s_2

import N5.i_2

import P0.e_2

import Q.D_2
import Q.H_2
import Q.U_2
import Q.i1_2

import W.d_2
import W.f_2

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.util.Range
import android.view.View
import android.view.ViewParent

import b1.l_2

import com.google.android.gms.internal.mlkit_vision_text_common.zzuc
import com.google.android.gms.internal.mlkit_vision_text_common.zzun

import h3.v_2
import h3.w_2

import j4.z_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.Locale
import java.util.concurrent.Executor

import m5.g_2

import v9.Z_2
import v9.u_2

import y4.I_2
import y4.N_2
import y4.O_2
import y4.P_2
import y4.Q_2

abstract class CameraCompatUtils {

    /**
     * Writes transitionAlpha while tryHiddenTransitionAlpha holds. The first NoSuchMethodError
     * clears that companion flag, so this call and every later call on any instance set plain
     * alpha instead.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (tryHiddenTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                tryHiddenTransitionAlpha = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Overwrites bits of the View's private mViewFlags int through reflection. The field lookup
     * runs on the first call only.
     */
    open fun setTransitionVisibility(visibility: Int, view: View) {
        // The fetched flag is set even when the lookup fails, so a missing field is logged once
        // and never looked up again. From then on viewFlagsField stays null and every call does
        // nothing.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Clears the bits of mask 0xc (value 12) and ORs in the argument. For example,
                // flags 15 with visibility 8 gives (15 and not 12) = 3, then 3 or 8 = 11. A failed
                // access is swallowed and leaves the flags unchanged.
                val flags = field.getInt(view)
                // Replace only the visibility bits of the view flags
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Reads transitionAlpha under the same shared flag as setTransitionAlpha. After any
     * NoSuchMethodError in either method, both methods use plain alpha.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (tryHiddenTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                tryHiddenTransitionAlpha = false
            }
        }
        return view.alpha
    }

    companion object {

        @JvmField
        var applicationContext: Context? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        var cameraUseCaseAdapterProvider: n_2? = null

        /**
         * Starts true and only ever turns false, on the first NoSuchMethodError from either
         * transition-alpha method.
         */
        @JvmField
        var tryHiddenTransitionAlpha: Boolean = true

        /**
         * Holds the reflected mViewFlags field after a successful lookup. It is null before the
         * first setTransitionVisibility call and for good if the lookup failed.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Records that the lookup has been tried, whatever the result, so it is never repeated.
         */
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        /**
         * Builds a throwaway f_2 adapter for the camera named by cameraInfo.g() and runs adapter.s
         * over the adapter's existing use cases plus sessionConfig.e. An IllegalArgumentException
         * from s is rethrown as d_2. It throws IllegalStateException when
         * cameraUseCaseAdapterProvider has not been assigned.
         */
        @JvmStatic
        @Throws(d_2::class)
        fun simulateAddUseCases2(cameraInfo: H_2, sessionConfig: w0_2, featureGroup: c_2) {
            val provider = cameraUseCaseAdapterProvider
                ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")
            val cameraId: String = cameraInfo.g()
            // The camera is fetched by its string id through the provider's b member, cast to U_2.
            val camera = (provider.b as U_2).b(cameraId)
            val adapterCameraInfo = Q.c_2(camera.r(), D_2.a)
            val defaultConfig = K.H_2.d
            // The same default config object K.H_2.d fills both config slots, and the provider's
            // c, e and d members supply the last three arguments.
            val adapter = f_2(
                camera,
                null,
                adapterCameraInfo,
                null,
                defaultConfig,
                defaultConfig,
                provider.c as v.d_2,
                provider.e as s_2,
                provider.d as i1_2
            )
            synchronized(adapter.B) {}
            // The effects list (sessionConfig.c) and the frame-rate range (sessionConfig.f) are
            // stored into adapter.y and adapter.z, each while holding adapter.B.
            val effects = sessionConfig.c as List<*>
            synchronized(adapter.B) {
                adapter.y = effects
            }
            synchronized(adapter.B) {}
            val frameRateRange = sessionConfig.f as Range<*>
            synchronized(adapter.B) {
                adapter.z = frameRateRange
            }
            val appUseCases = sessionConfig.e as List<*>
            G.j_2.K("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = $appUseCases, featureGroup = $featureGroup")
            // Everything that reads or changes adapter state below happens under adapter.B. The
            // secondary camera (adapter.b) is configured only when present, and that presence is
            // also passed to s.
            synchronized(adapter.B) {
                val primaryCamera = adapter.a
                val cameraConfig = adapter.A
                primaryCamera.j(cameraConfig)
                val secondaryCamera = adapter.b
                secondaryCamera?.j(cameraConfig)
                // A LinkedHashSet keeps adapter.e's order first, then the app's use cases, and
                // drops any use case that appears in both.
                val useCases = LinkedHashSet<Any?>(adapter.e)
                useCases.addAll(appUseCases)
                val featureGroupState = f_2.i(useCases, featureGroup)
                try {
                    adapter.s(useCases, adapter.b != null)
                } catch (e: IllegalArgumentException) {
                    throw d_2(e)
                } finally {
                    // The state returned by f_2.i is passed to f_2.B in finally, so it runs
                    // whether s succeeds or throws.
                    f_2.B(featureGroupState)
                }
            }
        }

        @JvmStatic
        fun applyZeroToNext(target: u_2) {
            // applyZeroToNext, applyZeroToMaximum and applyZeroToMinimum each pass Z_2.ZERO to a
            // different setter of the target: g, f and d respectively.
            target.g(Z_2.ZERO)
        }

        @JvmStatic
        fun applyZeroToMaximum(target: u_2) {
            target.f(Z_2.ZERO)
        }

        @JvmStatic
        fun applyZeroToMinimum(target: u_2) {
            target.d(Z_2.ZERO)
        }

        @JvmStatic
        fun wrapStringAsKey(s: String): g_2<String> {
            return g_2<String>(s)
        }

        /**
         * Does nothing for a detached node. Otherwise it finds the nearest o_2 above the node and
         * asks its view to show the node's bounds. The bounds are offset by the node's position
         * from coordinates.R(0L).
         */
        @JvmStatic
        fun requestBringIntoView(node: A1.j_2, boundsProvider: K_2) {
            val modifierNode = node as l_2
            // Only an attached node is searched. A detached node returns without doing anything.
            val attached = modifierNode.a_4.E
            if (attached) {
                var current: l_2? = modifierNode.a_4.e
                var layoutNode: M_2? = m_2.s(node)
                var found: l_2? = null
                // Search the ancestor chain for the nearest matching node
                search@ while (layoutNode != null) {
                    // An ancestor layout node is scanned only if its aggregate mask (W.g's d) has
                    // bit 0x80000, so whole layout nodes without that bit are skipped. Inside a
                    // scanned one, each node in the chain is checked by its own c mask.
                    if (((layoutNode.W.g as l_2).d and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.c and 0x80000) != 0) {
                                var candidate: l_2? = current
                                var stack: e_2<l_2>? = null
                                // Runs a depth-first walk through delegating nodes (type k). A
                                // single matching child is followed directly, without a stack.
                                // When a second matching child appears, both the pending candidate
                                // and that child are pushed onto a 16-slot stack, and m_2.e pops
                                // the next candidate.
                                while (candidate != null) {
                                    if (candidate is o_2) {
                                        found = candidate
                                        break@search
                                    }
                                    if ((candidate.c and 0x80000) != 0 && candidate is k) {
                                        var child: l_2? = candidate.G
                                        var count = 0
                                        while (child != null) {
                                            if ((child.c and 0x80000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = e_2(arrayOfNulls<l_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.b(candidate)
                                                        candidate = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        // When exactly one child matched, candidate already points
                                        // at it, so the walk continues without popping the stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = m_2.e(stack)
                                }
                            }
                            current = current.e
                        }
                    }
                    // After a layout node's chain is exhausted, the search moves to its parent
                    // layout node and starts again from that node's W.f. The search ends when
                    // there is no parent left.
                    layoutNode = layoutNode.q()
                    val nodes = layoutNode?.W
                    current = if (nodes != null) nodes.f as J0_2? else null
                }
                val scrollNode = found as o_2?
                if (scrollNode == null) {
                    return
                }
                val coordinates = m_2.r(node)
                // The bounds come from invoking L_2 built with the provider and coordinates. A
                // null result means no rectangle is requested.
                val boundsSource = L_2(5, boundsProvider, coordinates)
                // R(0L) gives the node's position for offset 0, and the bounds are shifted by it
                // through d(offset).
                val offset = coordinates.R(0L)
                val bounds = boundsSource.invoke() as h1.b_2?
                val rect = bounds?.d(offset)
                // Each edge is truncated by toInt: a left edge of 10.7 becomes 10 and a right edge
                // of 50.9 becomes 50. Passing false to requestRectangleOnScreen asks for a
                // non-immediate scroll.
                if (rect != null) {
                    scrollNode.G.requestRectangleOnScreen(
                        Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()),
                        false
                    )
                }
            }
        }

        @JvmStatic
        fun asCoroutineScopeWrapper(flow: L9.C_2): x_2 {
            return x_2(flow)
        }

        @JvmStatic
        fun asCoroutineContextWrapper(flow: E_2): y_2 {
            return y_2(flow)
        }

        @JvmStatic
        fun operatingModeToString(mode: Int): String {
            // For example, mode 2 gives "OperatingMode(mode=2)".
            return "OperatingMode(mode=" + mode + ')'
        }

        @JvmStatic
        fun joinWithDot(first: String?, second: String?): String {
            // Null parts are dropped before joining: ("a", "b") gives "a.b" and ("a", null) gives
            // "a", with no trailing dot.
            return listOfNotNull(first, second).joinToString(".")
        }

        @JvmStatic
        fun computeStartScrollOffset(
            state: h3.D_2,
            orientation: h_2,
            startChild: View?,
            endChild: View?,
            layoutManager: v_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            // Returns 0 unless layoutManager.p() and state.a() are both non-zero and both edge
            // children are present.
            if (layoutManager.p() != 0 && state.a() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    startChild.layoutParams as w_2
                    throw NullPointerException()
                }
                // Takes the span from the start child's B edge to the end child's A edge and caps
                // it at orientation.G(). For example, A=900 and B=100 give 800, and with G()=600
                // the result is 600.
                val range = orientation.A(endChild) - orientation.B(startChild)
                return Math.min(orientation.G(), range)
            }
            return 0
        }

        @JvmStatic
        fun computeEndScrollOffset(
            state: h3.D_2,
            orientation: h_2,
            startChild: View?,
            endChild: View?,
            layoutManager: v_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            // Uses the same guard as computeStartScrollOffset, so it returns 0 for an empty layout
            // or missing edge children.
            if (layoutManager.p() != 0 && state.a() != 0 && startChild != null && endChild != null) {
                if (smoothScrollbarEnabled) {
                    orientation.A(endChild)
                    orientation.B(startChild)
                    startChild.layoutParams as w_2
                    throw NullPointerException()
                }
                // Without smooth scrolling the result is state.a() itself.
                return state.a()
            }
            return 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(`in`: InputStream, out: ByteArrayOutputStream) {
            // Copies in 8 KiB chunks until read returns a negative value, which marks end of
            // stream. A read of 0 writes nothing and the loop reads again. Neither stream is
            // closed here.
            val buf = ByteArray(8 * 1024)
            var read = `in`.read(buf)
            while (read >= 0) {
                out.write(buf, 0, read)
                read = `in`.read(buf)
            }
        }

        /**
         * LENS_FACING 1 is BACK and 0 is FRONT. For num 1, this returns "1" only if camera "0"
         * reports BACK. For num 0, it returns "0" only if camera "1" reports FRONT. Any other num,
         * a null num, a missing camera, or a mismatch gives null.
         */
        @JvmStatic
        fun findCameraIdForLensFacing(cameraProvider: I.c_2, num: Int?): String? {
            if (num != null) {
                try {
                    if (num == 1) {
                        // D.o_2.a receives the id of the camera being examined before its
                        // characteristics are read. Each branch looks only at the other id, never
                        // at the one it returns.
                        D.o_2.a("0")
                        val characteristics = I.c_2.b(cameraProvider, "0")
                        val key = CameraCharacteristics.LENS_FACING
                        // A missing LENS_FACING entry comes back as null and counts as a mismatch,
                        // so the method returns null.
                        val facing = (characteristics as E.Z_2).c(key) as Int?
                        if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                            return "1"
                        }
                    } else if (num == 0) {
                        D.o_2.a("1")
                        val characteristics = I.c_2.b(cameraProvider, "1")
                        val key = CameraCharacteristics.LENS_FACING
                        val facing = (characteristics as E.Z_2).c(key) as Int?
                        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                            return "0"
                        }
                    }
                } catch (e: G_2) {
                    // The G_2 exception is logged only when G.j_2.a0() returns true. In both cases
                    // the method falls through to return null.
                    if (G.j_2.a0()) {
                        Log.e("CXCP", "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode")
                    }
                } catch (e: IllegalArgumentException) {
                    // The device has no camera with that id, so there is no camera to skip.
                }
            }

            return null
        }

        @JvmStatic
        fun getUrlConfigProperty(provider: j4.n_2, name: String, envName: String?): I5.o_2? {
            // provider.a looks the property up by name and by the optional envName. An absent
            // value returns null instead of throwing.
            val value = provider.a(name, envName)
            if (value != null) {
                try {
                    return I5.n_2.a(I5.o_2.i, value)
                } catch (e: Exception) {
                    // A parse failure is wrapped in B3.c_2 with the original cause kept. The
                    // message names the property as "name.envName", or just "name" when envName is
                    // null.
                    throw B3.c_2("Failed to parse config property " + joinWithDot(name, envName) + " as a URL", e)
                }
            }
            return null
        }

        @JvmStatic
        fun getBooleanConfigProperty(provider: j4.n_2, name: String): Boolean? {
            val value = provider.a(name, null)
            if (value != null) {
                // The match ignores case: "TRUE" and "False" are accepted. Locale.ROOT keeps
                // lowercasing independent of the device locale. Any other text, such as "yes" or
                // "1", throws B3.c_2 instead of returning null.
                val lower = value.lowercase(Locale.ROOT)
                val parsed: Boolean? = if (lower == "true") {
                    true
                } else if (lower == "false") {
                    false
                } else {
                    null
                }
                if (parsed == null) {
                    throw B3.c_2("Failed to parse config property " + joinWithDot(name, null) + " as a boolean")
                }
                return parsed
            }
            return null
        }

        @JvmStatic
        fun findViewParent(view: View): ViewParent? {
            // Prefers the real parent. Without one, it falls back to the tag stored under the
            // given resource id, but only when that tag is itself a ViewParent.
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            val tag = view.getTag(2131231041)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        @JvmStatic
        fun buildSynthesizeSpeechInput(deserializer: P5.c_2): f1_2 {
            // Declares one N5.h_2 descriptor per member, each with a kind and a name trait. It
            // then asks the deserializer to iterate the struct and fills the e1_2 builder field by
            // field until the iterator reports no more members.
            val builder = e1_2()
            val timestampKind = N5.k.k
            val creationTime = N5.h_2(timestampKind, setOf<N5.c_2>(P5.g_2("CreationTime")), 0)
            val enumKind = N5.k.d
            val engine = N5.h_2(enumKind, setOf<N5.c_2>(P5.g_2("Engine")), 0)
            val languageCode = N5.h_2(enumKind, setOf<N5.c_2>(P5.g_2("LanguageCode")), 0)
            val listKind = N5.k.g
            val lexiconNames = N5.h_2(listKind, setOf<N5.c_2>(P5.g_2("LexiconNames")), 0)
            val outputFormat = N5.h_2(enumKind, setOf<N5.c_2>(P5.g_2("OutputFormat")), 0)
            val stringKind = N5.k.i
            val outputUri = N5.h_2(stringKind, setOf<N5.c_2>(P5.g_2("OutputUri")), 0)
            val integerKind = N5.k.f
            val requestCharacters = N5.h_2(integerKind, setOf<N5.c_2>(P5.g_2("RequestCharacters")), 0)
            val sampleRate = N5.h_2(stringKind, setOf<N5.c_2>(P5.g_2("SampleRate")), 0)
            val snsTopicArn = N5.h_2(stringKind, setOf<N5.c_2>(P5.g_2("SnsTopicArn")), 0)
            val speechMarkTypes = N5.h_2(listKind, setOf<N5.c_2>(P5.g_2("SpeechMarkTypes")), 0)
            val taskId = N5.h_2(stringKind, setOf<N5.c_2>(P5.g_2("TaskId")), 0)
            val taskStatus = N5.h_2(enumKind, setOf<N5.c_2>(P5.g_2("TaskStatus")), 0)
            val taskStatusReason = N5.h_2(stringKind, setOf<N5.c_2>(P5.g_2("TaskStatusReason")), 0)
            val textType = N5.h_2(enumKind, setOf<N5.c_2>(P5.g_2("TextType")), 0)
            val voiceId = N5.h_2(enumKind, setOf<N5.c_2>(P5.g_2("VoiceId")), 0)
            // The descriptors are collected into one list, five at creation and the rest appended
            // with y. That list, wrapped in i_2, is what the struct iterator is built from.
            val fields = h1_2.h(creationTime, engine, languageCode, lexiconNames, outputFormat)
            fields.y(outputUri)
            fields.y(requestCharacters)
            fields.y(sampleRate)
            fields.y(snsTopicArn)
            fields.y(speechMarkTypes)
            fields.y(taskId)
            fields.y(taskStatus)
            fields.y(taskStatusReason)
            fields.y(textType)
            fields.y(voiceId)
            val structIterator = deserializer.c(i_2(fields))
            while (true) {
                // Each index from l() is compared against a descriptor's b. A null index means the
                // struct is finished and builds the f1_2 result, and any unmatched index is
                // skipped through d().
                val index = structIterator.l()
                when (index) {
                    creationTime.b -> builder.a = structIterator.i(a6.z_2.EPOCH_SECONDS)
                    engine.b -> builder.b = d7.e_2.u(structIterator.b())
                    languageCode.b -> builder.c = z_2.u(structIterator.b())
                    lexiconNames.b -> {
                        val names = z.b_2.b(deserializer, lexiconNames)
                        // List members loop while deserializer.f() is true. An element is added
                        // only when g() is true; otherwise a() is called and nothing is added for
                        // that position.
                        while (deserializer.f()) {
                            if (deserializer.g()) {
                                names.add(deserializer.b())
                                continue
                            }
                            deserializer.a()
                        }
                        builder.d = names
                    }
                    outputFormat.b -> {
                        val value: String = structIterator.b()
                        // Exact, case-sensitive string match. Any other value is kept in P0_2
                        // rather than rejected, so a new format string still deserializes.
                        val format: Q0_2 = when (value) {
                            "ogg_vorbis" -> N0_2.b
                            "mp3" -> L0_2.b
                            "pcm" -> O0_2.b
                            "json" -> K0_2.b
                            "ogg_opus" -> M0_2.b
                            else -> P0_2(value)
                        }
                        builder.e = format
                    }
                    outputUri.b -> builder.f = structIterator.b()
                    requestCharacters.b -> builder.g = structIterator.e()
                    sampleRate.b -> builder.h = structIterator.b()
                    snsTopicArn.b -> builder.i = structIterator.b()
                    speechMarkTypes.b -> {
                        val types = z.b_2.b(deserializer, speechMarkTypes)
                        while (deserializer.f()) {
                            if (deserializer.g()) {
                                val value: String = deserializer.b()
                                // Unrecognised mark types are wrapped in V0_2 and still added to
                                // the list.
                                val type: a1_2 = when (value) {
                                    "viseme" -> Y0_2.b
                                    "ssml" -> X0_2.b
                                    "word" -> Z0_2.b
                                    "sentence" -> W0_2.b
                                    else -> V0_2(value)
                                }
                                types.add(type)
                                continue
                            }
                            deserializer.a()
                        }
                        builder.j = types
                    }
                    taskId.b -> builder.k = structIterator.b()
                    taskStatus.b -> {
                        val value: String = structIterator.b()
                        // Matching is case-sensitive, so "inProgress" must keep its capital P.
                        // Anything else is kept in o1_2.
                        val status: p1_2 = when (value) {
                            "completed" -> k1_2.b
                            "inProgress" -> m1_2.b
                            "failed" -> l1_2.b
                            "scheduled" -> n1.b
                            else -> o1_2(value)
                        }
                        builder.l = status
                    }
                    taskStatusReason.b -> builder.m = structIterator.b()
                    textType.b -> {
                        val value: String = structIterator.b()
                        // Only "ssml" and "text" map to fixed values, and every other string is
                        // kept in r1_2.
                        builder.n = if (value == "ssml") {
                            s1_2.b
                        } else if (value == "text") {
                            t1_2.b
                        } else {
                            r1_2(value)
                        }
                    }
                    voiceId.b -> builder.o = m8.d_2.q(structIterator.b())
                    null -> return f1_2(builder)
                    else -> structIterator.d()
                }
            }
        }

        @JvmStatic
        fun instantFromEpochMilliseconds(millis: Long, companion: a6.a_2): a6.d_2 {
            // Integer division truncates toward zero, and the remainder becomes nanoseconds. For
            // example, 1500 ms gives 1 s and 500,000,000 ns, while -1500 ms gives -1 s and
            // -500,000,000 ns. The nanoseconds are passed first and the seconds second.
            val divisor = 1000L
            val seconds = millis / divisor
            return a6.a_2.a(((millis - divisor * seconds) * 1000000).toInt(), seconds)
        }

        @JvmStatic
        fun errorCodeFromValue(value: String): q_2 {
            // Case-sensitive match on the exact codes. Note that "server_error" is lowercase while
            // the rest are uppercase, and any other value is kept in J3.m_2.
            return when (value) {
                "server_error" -> J3.n_2.b
                "AUTHCODE_EXPIRED" -> J3.j_2.b
                "TOKEN_EXPIRED" -> J3.o_2.b
                "INVALID_REQUEST" -> J3.l_2.b
                "USER_CREDENTIALS_CHANGED" -> p_2.b
                "INSUFFICIENT_PERMISSIONS" -> J3.k.b
                else -> J3.m_2(value)
            }
        }

        @JvmStatic
        fun entityTypeFromValue(value: String): Q_2 {
            // Case-sensitive match. Unknown entity types are kept in O_2 with their original text.
            return when (value) {
                "PERSON" -> y4.M_2.b
                "LOCATION" -> y4.J_2.b
                "ORGANIZATION" -> y4.K_2.b
                "QUANTITY" -> N_2.b
                "DATE" -> y4.H_2.b
                "EVENT" -> I_2.b
                "OTHER" -> y4.L_2.b
                "TITLE" -> P_2.b
                "COMMERCIAL_ITEM" -> y4.G_2.b
                else -> O_2(value)
            }
        }

        @JvmStatic
        fun createTextRecognizer(options: q8.h_2): s8.g_2 {
            // The s8.h_2 factory is fetched by class from the registry returned by j8.g_2.c(), and
            // the recognizer comes from the factory's a, looked up with the options.
            val factory = j8.g_2.c().a(s8.h_2::class.java) as s8.h_2
            val recognizer = factory.a.get(options) as s8.a_2
            val executors = factory.b
            // An executor given in the options is used as is. Otherwise the factory's default
            // executor supplier provides one.
            var executor: Executor? = options.b()
            if (executor == null) {
                executor = executors.a.get() as Executor
            }
            val logger: zzuc = zzun.zzb(options.a())
            return s8.g_2(recognizer, executor, logger, options)
        }

        @JvmStatic
        fun toEpochMilliseconds(instant: a6.d_2): Long {
            val value = instant.a
            // Sub-millisecond nanos are dropped by integer division. For example, 1 s plus
            // 500,999,999 ns gives 1000 + 500 = 1500.
            return value.epochSecond * 1000 + value.nano / 1000000
        }

        /**
         * Repeats writer.M(), an optional applier.m() and writer.j() until the index lies strictly
         * between the current parent writer.v and writer.u, or both the parent and the index are
         * 0. The loop ends only if those calls move v or u.
         */
        @JvmStatic
        fun endGroupsUntilParentOf(writer: N0.L0_2, applier: N0.c_2, index: Int) {
            while (true) {
                val parent = writer.v
                // The second test exists because index 0 can never be greater than parent 0. For
                // example, parent 3, u 10 and index 5 returns at once, while index 12 keeps ending
                // groups.
                if (index > parent && index < writer.u || parent == 0 && index == 0) {
                    return
                }
                writer.M()
                // applier.m() runs only when writer.y reports true for the group at the new
                // writer.v.
                if (writer.y(writer.v)) {
                    applier.m()
                }
                writer.j()
            }
        }

        /**
         * Empties the request's body and points it at the resolved endpoint, then signs a copy of
         * it with query-parameter signing and returns a new request. Its URL takes scheme, host and
         * port from the resolved endpoint, and path and query from the signed request.
         */
        @JvmStatic
        suspend fun presignRequest(
            request: B5.b_2,
            context: J5.a_2,
            identityResolver: b5.g_2,
            endpointResolver: N6.i_2,
            signer: c5.r_2,
            configureSigning: A.k1_2,
        ): Any? {
            // The empty body replaces the request's body before anything else, so both the signed
            // request and the returned one carry no body.
            val emptyBody = r5.j_2.a
            request.d = emptyBody
            val identity = identityResolver.resolve(context.c) as b5.e_2
            // The endpoint is resolved from the context, the request's a() and the resolved
            // identity. U.g_2.G then applies it to the request before signing.
            val endpoint = endpointResolver.h(A5.C_2(context, request.a(), identity)) as k5.a_2
            U.g_2.G(request, context, endpoint)
            // A missing auth-scheme attribute is treated as an empty list. The first scheme whose
            // id equals the sigv4 string wins, and without one the attributes fall back to
            // m5.h_2.a.
            val authSchemes = endpoint.b.c(k5.b_2.a) as List<*>?
            val iterator = (authSchemes ?: emptyList<Any?>()).iterator()
            var sigV4Scheme: a5.a_2? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next() as a5.a_2
                if (candidate.a == "aws.auth#sigv4") {
                    sigV4Scheme = candidate
                    break
                }
            }
            val signingAttributes: m5.b_2 = if (sigV4Scheme != null) {
                sigV4Scheme.b
            } else {
                m5.h_2.a
            }
            val signingConfig = c5.h_2()
            // The signing attributes supply config fields a and b. Identity, body-hash header
            // kind, query-parameter signature placement and field j are then set to fixed values.
            signingConfig.a = signingAttributes.c(c5.g_2.a) as String?
            signingConfig.b = signingAttributes.c(c5.g_2.d) as String?
            signingConfig.l = identity
            signingConfig.k = c5.e_2.X_AMZ_CONTENT_SHA256
            signingConfig.f = c5.d_2.HTTP_REQUEST_VIA_QUERY_PARAMS
            signingConfig.j = c5.D_2.c
            // configureSigning runs after every default is set, so it can override any of them
            // before signing.
            configureSigning.invoke(signingConfig)
            val signingResult = signer.k(request.a(), c5.i_2(signingConfig)) as c5.j_2
            val signed = signingResult.a as B5.a_2
            val method = signed.method
            val pathSegments = ArrayList<Any?>()
            val encoding = Z5.g_2.i
            U.g_2.d(pathSegments, I5.u_2.a, encoding::encodableFromDecoded)
            U.g_2.d(pathSegments, I5.v_2.a, encoding::encodableFromEncoded)
            val query = I5.g_2()
            val emptyFragment = Z5.b_2.f
            val endpointUrl = endpoint.a
            val scheme = endpointUrl.a
            val host = endpointUrl.b
            val port = endpointUrl.c
            val signedPath = signed.url.d
            // The signed URL's path segments replace whatever the list held.
            pathSegments.clear()
            pathSegments.addAll(signedPath.a as Collection<*>)
            val encodedPath = signedPath.b
            query.d(signed.url.e)
            // Scheme, host and port come from the resolved endpoint. Path and query come from the
            // signed URL, and the fragment is built from the empty fragment value.
            val url = I5.o_2(
                scheme,
                host,
                port,
                I5.x_2(pathSegments.toList(), encodedPath),
                query.c(),
                I5.y_2(emptyFragment, emptyFragment),
                null
            )
            val headers = signed.a()
            return d7.e_2.b(method, url, headers, emptyBody, r5.f_2.c)
        }

        @JvmStatic
        fun recordValue(histogram: W5.b_2, value: Long?) {
        }

        @JvmStatic
        fun recordSeconds(histogram: W5.b_2, value: Long, attributes: m5.b_2, context: T5.d_2?) {
        }

        @JvmStatic
        fun recordSecondsWithDefaults(histogram: W5.b_2, value: Long, attributes: m5.c_2?, mask: Int) {
            // When bit 2 of mask is set, the attributes argument is ignored and m5.h_2.a is used.
            // Otherwise attributes must be non-null or the !! throws. The context passed on is
            // always null.
            recordSeconds(histogram, value, if ((mask and 2) != 0) m5.h_2.a else attributes!!, null)
        }

        @JvmStatic
        fun invalidateWithParentFocusTarget(node: g1.v_2) {
            // An unattached node only triggers x1.a_2.b with the message, and the shown code then
            // continues with the search.
            if (!node.a_4.E) {
                x1.a_2.b("visitAncestors called on an unattached node")
            }
            var current: l_2? = node.a_4.e
            var layoutNode: M_2? = m_2.s(node)
            var found: l_2? = null
            // Search the ancestor chain for the nearest matching node
            search@ while (layoutNode != null) {
                // Uses the same ancestor walk as requestBringIntoView, but filters on bit 0x400
                // and stops at the first g1.v_2 found.
                if (((layoutNode.W.g as l_2).d and 0x400) != 0) {
                    while (current != null) {
                        if ((current.c and 0x400) != 0) {
                            var candidate: l_2? = current
                            var stack: e_2<l_2>? = null
                            while (candidate != null) {
                                if (candidate is g1.v_2) {
                                    found = candidate
                                    break@search
                                }
                                if ((candidate.c and 0x400) != 0 && candidate is k) {
                                    var child: l_2? = candidate.G
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = child
                                            } else {
                                                if (stack == null) {
                                                    stack = e_2(arrayOfNulls<l_2>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = m_2.e(stack)
                            }
                        }
                        current = current.e
                    }
                }
                layoutNode = layoutNode.q()
                val nodes = layoutNode?.W
                current = if (nodes != null) nodes.f as J0_2? else null
            }
            val parentTarget = found as g1.v_2?
            if (parentTarget != null) {
                parentTarget.m0()
                node.m0()
                return
            }
            node.m0()
        }
    }
}
