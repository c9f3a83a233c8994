/*
 * Packs many small zero-argument bodies into one function object: the constructor stores a target
 * and an integer kind, and each invoke switches on kind to run one body against that target. Some
 * bodies only format a message, cast the target or forward it to another call. Others build
 * results: a 96-bit BigInteger, a camera stream configuration map, a list of PRIVATE-format
 * resolutions, a camera quirk container built from per-device checks filtered through quirk
 * settings, and an OkHttp client built from engine settings. The object keeps no fields beyond
 * target and kind, so the only state a body reads is the target's and global device or library
 * state.
 */
package com.amplifyframework.ui.liveness.ui

import A.g0_2

import E.Z_2

import Q.E0_2
import Q.F0_2
import Q.H0

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Log
import android.util.Size

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk

import com.amplifyframework.core.store.AmplifyKeyValueRepository
import com.amplifyframework.core.store.EncryptedKeyValueRepository
import com.amplifyframework.ui.liveness.state.LivenessState

import h0.W_2

import i3.b_2

import java.lang.reflect.Modifier
import java.math.BigInteger
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import k9.D_2

import kotlin.time.Duration
import kotlin.time.toJavaDuration

import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import v.G_2
import v.X_2

import x5.i_2
import x5.o_2

/**
 * Function object whose body is selected by [kind]; [target] is the value the selected body works on.
 */
public class CameraQuirksFactory(
    @JvmField public val target: Any?,
    @JvmField public val kind: Int
) : () -> Any? {

    /**
     * Each branch casts target to the type its kind requires, so a mismatched pair throws
     * ClassCastException. Any kind outside 0 to 23 falls through to the else branch.
     */
    override fun invoke(): Any? {
        // The when is used as an expression, so every branch must yield a value; branches that
        // only have side effects end with Unit, and callers must cast the Any? result to the type
        // their kind produces.
        return when (kind) {
            0 -> FaceLivenessDetectorKt.w(target as LivenessState)
            1 -> d.r_2(target as d.t)
            2 -> AmplifyKeyValueRepository.a(target as AmplifyKeyValueRepository)
            3 -> EncryptedKeyValueRepository.b(target as EncryptedKeyValueRepository)
            // String concatenation uses Duration's own toString, so a skew of 1.5 seconds gives
            // "applying clock skew 1.5s to client".
            4 -> "applying clock skew " + (target as Duration) + " to client"
            5 -> {
                // The target is cast to i3.g_2 but held under the type androidx.lifecycle.x_2, and
                // its lifecycle's a method receives a new b_2 built from this same owner and 0.
                val owner: androidx.lifecycle.x_2 = target as i3.g_2
                owner.lifecycle.a(b_2(owner, 0))
                Unit
            }
            6 -> "failed to resolve region from " + (target as l5.a_2)
            // Only the List type itself is checked, because the element type is erased; the same
            // list instance is returned and its elements are not examined.
            7 -> target as List<*>
            8 -> {
                // In writePing the first argument false marks the frame as a ping request rather
                // than an acknowledgement, and DEGRADED_PING as the first payload is the value
                // OkHttp matches when the pong arrives.
                val connection = target as Http2Connection
                // If this write fails with IOException, writePing fails the whole connection with
                // PROTOCOL_ERROR as both codes and the IOException as the cause, so the exception
                // never escapes invoke.
                connection.writePing(false, Http2Connection.DEGRADED_PING, 0)
                Unit
            }
            9 -> {
                // cancel() throws NullPointerException when the socket's call is unset, so this
                // branch requires the call to have been set first.
                (target as RealWebSocket).cancel()
                Unit
            }
            // OkHttp's closeQuietly ignores checked exceptions such as IOException from close, but
            // a RuntimeException is rethrown and leaves invoke.
            10 -> {
                (target as WebSocketWriter).closeQuietly()
                Unit
            }
            // This branch only builds and returns the warning text from the target's identifier;
            // it does not log it itself.
            11 -> "Business metric '" + (target as h5.a_2).identifier +
                "' will be skipped due to length being > 2. This is likely a bug. Please raise an issue at https://github.com/awslabs/aws-sdk-kotlin/issues/new/choose"
            // Calls N on the target's c field with ImageFormat.PRIVATE and returns whatever that
            // call yields.
            12 -> (target as r0.a_2).c.N(ImageFormat.PRIVATE)
            13 -> {
                // Checks that the window extensions provider exposes a public getWindowExtensions()
                // returning WindowExtensions.
                val loader = target as W_2
                // Both classes come from the ClassLoader stored in the target's b field; if either
                // class or the method is absent, ClassNotFoundException or NoSuchMethodException
                // leaves invoke instead of false being returned.
                val providerClass = (loader.b as ClassLoader).loadClass("androidx.window.extensions.WindowExtensionsProvider")
                // getDeclaredMethod finds only a method declared directly on the provider class,
                // so an inherited getWindowExtensions does not count.
                val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = (loader.b as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
                // Both conditions must hold, so a public method returning some other type, or a
                // matching method that is not public, gives false.
                getWindowExtensions.returnType == extensionsClass && Modifier.isPublic(getWindowExtensions.modifiers)
            }
            14 -> {
                // Joins a, b and c into one number with a in the highest 32-bit slot. For example,
                // a = 1, b = 2, c = 3 gives 2^64 + 2·2^32 + 3 = 18446744082299486211. The slots
                // stay separate only when b and c each fit in 32 bits.
                val parts = target as s3.k
                BigInteger.valueOf(parts.a.toLong()).shiftLeft(32).or(BigInteger.valueOf(parts.b.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(parts.c.toLong()))
            }
            15 -> u0.d_2.f((target as D_2).e())
            16 -> C.b_2((target as G_2).a)
            17 -> {
                val metadata = (target as X_2).a
                // SCALER_STREAM_CONFIGURATION_MAP is read through the metadata object's c method,
                // which needs that object to be a Z_2.
                val key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                // A missing entry makes checkNotNull throw IllegalStateException rather than
                // return null, so callers of this kind always get a StreamConfigurationMap.
                checkNotNull((metadata as Z_2).c(key)) as StreamConfigurationMap
            }
            18 -> target as v5.b_2
            // The function held in the target's L field is run only for its side effect; the
            // branch reports true whatever that function returns.
            19 -> {
                (target as w0.s_2).L.invoke()
                true
            }
            20 -> {
                // Asks the quirk's a field for sizes in ImageFormat.PRIVATE; that lookup may give
                // null.
                val sizes: Array<Size>? = (target as CamcorderProfileResolutionQuirk).a.a(ImageFormat.PRIVATE)
                // A null size array is never returned. An empty list is returned in its place.
                val resolutions = if (sizes != null) {
                    sizes.asList()
                } else {
                    emptyList()
                }
                // The debug line is written only when G.j_2.Z approves the "CXCP" tag, so the list
                // is turned into a string only when it will be logged.
                if (G.j_2.Z("CXCP")) {
                    Log.d("CXCP", "supportedResolutions = $resolutions")
                }
                resolutions
            }
            21 -> {
                val quirksProvider = target as x.a_2
                // get() blocks until the quirk settings are available, and this happens before the
                // metadata check, so a failure here surfaces even when no quirks could be added.
                val settings = try {
                    F0_2.c.a.t().get() as E0_2
                } catch (e: ExecutionException) {
                    // Wrapping in AssertionError turns both checked exceptions into an Error,
                    // which a caller catching only Exception will not catch.
                    throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
                } catch (e: InterruptedException) {
                    throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
                }
                // Each check below adds at most one quirk, in a fixed order, and that order is the
                // order H0 receives them.
                val quirks = ArrayList<Any>()
                val metadata: D.r_2? = quirksProvider.a
                // Without camera metadata none of the per-device checks run and the else branch
                // returns an H0 built from the still empty list.
                if (metadata != null) {
                    // LENS_FACING is read again on every call; when the key is absent the result
                    // is false, so every quirk that needs a lens direction is left out.
                    fun lensFacingIs(facing: Int): Boolean {
                        val lensFacing = (metadata as Z_2).c(CameraCharacteristics.LENS_FACING) as Int?
                        return lensFacing != null && lensFacing == facing
                    }

                    // Either the manufacturer or the brand may match, ignoring case, so a device
                    // reporting brand "samsung" passes isBrand("Samsung").
                    fun isBrand(name: String): Boolean =
                        Build.MANUFACTURER.equals(name, ignoreCase = true) || Build.BRAND.equals(name, ignoreCase = true)

                    val front = CameraCharacteristics.LENS_FACING_FRONT
                    val back = CameraCharacteristics.LENS_FACING_BACK
                    val model = Build.MODEL

                    // Every quirk follows the same pattern: the flag computed from this device is
                    // passed with the quirk class to settings.a, and the quirk is added only when
                    // that call returns true.
                    if (settings.a(AeFpsRangeLegacyQuirk::class.java, D.q_2.c(metadata))) {
                        quirks.add(AeFpsRangeLegacyQuirk(metadata))
                    }
                    // For example, a Samsung device on SDK 32 with a front lens gives true, while
                    // the same device on SDK 33 (TIRAMISU) or with a back lens gives false.
                    val afRegionFlip = isBrand("Samsung") && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && lensFacingIs(front)
                    if (settings.a(AfRegionFlipHorizontallyQuirk::class.java, afRegionFlip)) {
                        quirks.add(AfRegionFlipHorizontallyQuirk())
                    }
                    D.q_2.c(metadata)
                    // The device flag here is the constant false, so whether the quirk is added
                    // depends entirely on settings.a.
                    if (settings.a(AspectRatioLegacyApi21Quirk::class.java, false)) {
                        quirks.add(AspectRatioLegacyApi21Quirk())
                    }
                    if (settings.a(CamcorderProfileResolutionQuirk::class.java, D.q_2.c(metadata))) {
                        quirks.add(CamcorderProfileResolutionQuirk(quirksProvider.b))
                    }
                    // Upper-casing with Locale.ROOT keeps the comparison independent of the user's
                    // locale, whose case rules can change letters such as i.
                    val noResponseOnFlash = CameraNoResponseWhenEnablingFlashQuirk.a.contains(model.uppercase(Locale.ROOT)) &&
                        lensFacingIs(back)
                    if (settings.a(CameraNoResponseWhenEnablingFlashQuirk::class.java, noResponseOnFlash)) {
                        quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
                    }
                    if (settings.a(CaptureSessionStuckQuirk::class.java, false)) {
                        quirks.add(CaptureSessionStuckQuirk())
                    }
                    // Unlike the constant false above, this flag is the constant true, as is the
                    // flag for FinalizeSessionOnCloseQuirk below.
                    if (settings.a(CloseCaptureSessionOnVideoQuirk::class.java, true)) {
                        quirks.add(CloseCaptureSessionOnVideoQuirk())
                    }
                    if (settings.a(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, D.q_2.c(metadata))) {
                        quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
                    }
                    if (settings.a(FinalizeSessionOnCloseQuirk::class.java, true)) {
                        quirks.add(FinalizeSessionOnCloseQuirk())
                    }
                    // This is a prefix match, so any model whose upper-cased name begins with a
                    // listed prefix counts, as long as the lens faces back.
                    val flashTooSlow = FlashTooSlowQuirk.a.any { prefix ->
                        model.uppercase(Locale.ROOT).startsWith(prefix)
                    } && lensFacingIs(back)
                    if (settings.a(FlashTooSlowQuirk::class.java, flashTooSlow)) {
                        quirks.add(FlashTooSlowQuirk())
                    }
                    // The lower-cased model is computed once for the lower-case sets that follow.
                    // Upper-case sets, above and below, are compared against the upper-cased model.
                    val lowerModel = model.lowercase(Locale.ROOT)
                    val failWithAutoFlash = ImageCaptureFailWithAutoFlashQuirk.a.contains(lowerModel) && lensFacingIs(front)
                    if (settings.a(ImageCaptureFailWithAutoFlashQuirk::class.java, failWithAutoFlash)) {
                        quirks.add(ImageCaptureFailWithAutoFlashQuirk())
                    }
                    // The b set applies only with a front lens, while models in the a set qualify
                    // with any lens; either one is enough.
                    val frontFlashNotFire = ImageCaptureFlashNotFireQuirk.b.contains(lowerModel) && lensFacingIs(front)
                    val flashNotFire = ImageCaptureFlashNotFireQuirk.a.contains(lowerModel)
                    if (settings.a(ImageCaptureFlashNotFireQuirk::class.java, frontFlashNotFire || flashNotFire)) {
                        quirks.add(ImageCaptureFlashNotFireQuirk())
                    }
                    val washedOut = ImageCaptureWashedOutImageQuirk.a.contains(model.uppercase(Locale.ROOT)) && lensFacingIs(back)
                    if (settings.a(ImageCaptureWashedOutImageQuirk::class.java, washedOut)) {
                        quirks.add(ImageCaptureWashedOutImageQuirk())
                    }
                    val flashUnderexposure = ImageCaptureWithFlashUnderexposureQuirk.a.contains(lowerModel) && lensFacingIs(back)
                    if (settings.a(ImageCaptureWithFlashUnderexposureQuirk::class.java, flashUnderexposure)) {
                        quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
                    }
                    // This list is matched against Build.DEVICE, not Build.MODEL like the other
                    // checks.
                    val corruptJpeg = JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.lowercase(Locale.ROOT))
                    if (settings.a(JpegHalCorruptImageQuirk::class.java, corruptJpeg)) {
                        quirks.add(JpegHalCorruptImageQuirk())
                    }
                    // The instance already held in JpegCaptureDownsizingQuirk.a is added instead
                    // of a new one, so the container may hold that existing object.
                    val downsizingQuirk = JpegCaptureDownsizingQuirk.a
                    val downsizing = JpegCaptureDownsizingQuirk.b.contains(lowerModel) && lensFacingIs(front)
                    if (settings.a(JpegCaptureDownsizingQuirk::class.java, downsizing)) {
                        quirks.add(downsizingQuirk)
                    }
                    if (settings.a(PreviewOrientationIncorrectQuirk::class.java, D.q_2.c(metadata))) {
                        quirks.add(PreviewOrientationIncorrectQuirk())
                    }
                    if (settings.a(TextureViewIsClosedQuirk::class.java, false)) {
                        quirks.add(TextureViewIsClosedQuirk())
                    }
                    // This needs exact equality with an upper-cased entry, not a prefix, and a
                    // front lens.
                    val torchFlashRequired = TorchFlashRequiredFor3aUpdateQuirk.a.any { affectedModel ->
                        model.uppercase(Locale.ROOT) == affectedModel
                    } && lensFacingIs(front)
                    if (settings.a(TorchFlashRequiredFor3aUpdateQuirk::class.java, torchFlashRequired)) {
                        quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
                    }
                    // Brand and model must match within the same pair, and the model compare
                    // ignores case, so "motog3" on a Motorola device counts while MotoG3 under any
                    // other brand does not.
                    val onePixelShift =
                        (isBrand("Motorola") && "MotoG3".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "SM-G532F".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "SM-J700F".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "SM-A920F".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "SM-J415F".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Xiaomi") && "Mi A1".equals(Build.MODEL, ignoreCase = true))
                    if (settings.a(YuvImageOnePixelShiftQuirk::class.java, onePixelShift)) {
                        quirks.add(YuvImageOnePixelShiftQuirk())
                    }
                    // The model literals mix letter cases, which does not matter because each
                    // compare ignores case.
                    val previewStretch =
                        (isBrand("Huawei") && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "sm-j320f".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "sm-j700f".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "sm-j111f".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Oppo") && "A37F".equals(Build.MODEL, ignoreCase = true)) ||
                            (isBrand("Samsung") && "sm-j510fn".equals(Build.MODEL, ignoreCase = true))
                    if (settings.a(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, previewStretch)) {
                        quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
                    }
                    // Any Huawei brand or manufacturer qualifies, whatever the model.
                    if (settings.a(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java, isBrand("Huawei"))) {
                        quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
                    }
                    // Both must hold: a Samsung device and a true result from D.q_2.c for this
                    // camera's metadata.
                    val quickSuccessiveCaptureFails = isBrand("Samsung") && D.q_2.c(metadata)
                    if (settings.a(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk::class.java, quickSuccessiveCaptureFails)) {
                        quirks.add(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk())
                    }
                    // Any one of these checks is enough. The model-name check applies only when
                    // SDK_INT is exactly Q (29).
                    val captureFailsWithVideo = K.d_2.w() || K.d_2.y() || K.d_2.F() || K.d_2.B() ||
                        ("pixel 4 xl".equals(Build.MODEL, ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ||
                        (K.d_2.A() || K.d_2.D() || K.d_2.C() || m8.d_2.v())
                    if (settings.a(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, captureFailsWithVideo)) {
                        quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
                    }
                    // The match is exact apart from case, so "pixel 8" qualifies but "Pixel 8 Pro"
                    // does not, and only for a front lens.
                    val temporalNoise = "Pixel 8".equals(model, ignoreCase = true) && lensFacingIs(front)
                    if (settings.a(TemporalNoiseQuirk::class.java, temporalNoise)) {
                        quirks.add(TemporalNoiseQuirk())
                    }
                    // Any one of the three checks is enough, and the FIG-LX1 model counts only
                    // under the Huawei brand.
                    val videoSnapshotFails = ImageCaptureFailedForVideoSnapshotQuirk.a.contains(lowerModel) || m8.d_2.v() ||
                        (isBrand("Huawei") && "FIG-LX1".equals(model, ignoreCase = true))
                    if (settings.a(ImageCaptureFailedForVideoSnapshotQuirk::class.java, videoSnapshotFails)) {
                        quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
                    }
                    // The flag here comes only from j4.z_2.E(), with no model or lens check.
                    if (settings.a(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java, j4.z_2.E())) {
                        quirks.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
                    }
                                        // The prefixes are compared against the lower-cased model,
                                        // and only a back lens qualifies.
                                        val ultraWideUnderexposure = UltraWideFlashCaptureUnderexposureQuirk.a.any { prefix ->
                        Build.MODEL.lowercase(Locale.ROOT).startsWith(prefix)
                    } && lensFacingIs(back)
                    if (settings.a(UltraWideFlashCaptureUnderexposureQuirk::class.java, ultraWideUnderexposure)) {
                        quirks.add(UltraWideFlashCaptureUnderexposureQuirk())
                    }
                    // The finished list is wrapped in H0 and logged through G.j_2.K, with H0.d
                    // giving the text form, before being returned.
                    val cameraQuirks = H0(quirks)
                    G.j_2.K("CameraQuirks", "camera2 CameraQuirks = " + H0.d(cameraQuirks))
                    cameraQuirks
                } else {
                    // The error is logged only when G.j_2.a0 allows it; the returned container is
                    // still built, just empty.
                    if (G.j_2.a0()) {
                        Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed")
                    }
                    H0(quirks)
                }
            }
            22 -> {
                // Builds the OkHttp client from the engine configuration.
                val engine = target as o_2
                // The connection settings come from the engine's d field and the value passed on
                // to the listener factory comes from its e field.
                val config = engine.d
                val metrics = engine.e
                // A one-element array whose only slot starts as null is handed to the listener
                // factory below.
                val listeners = arrayOf<EventListener?>(null)
                val builder = OkHttpClient.Builder()
                // With both redirect kinds turned off, OkHttp returns 3xx responses as they are
                // instead of following them.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                // A null minimum in the TLS settings falls back to TLS_1_2.
                val minVersion = config.h.a ?: H5.l_2.TLS_1_2
                val allowedVersions = ArrayList<H5.l_2>()
                // Enum values compare by declaration order, so which versions pass depends on the
                // order in which H5.l_2 declares them.
                for (version in H5.l_2.values()) {
                    if (version >= minVersion) {
                        allowedVersions.add(version)
                    }
                }
                // Sorting in reverse declaration order puts the latest declared version first; if
                // the enum runs from oldest to newest, a TLS_1_2 minimum gives TLS_1_3, then
                // TLS_1_2.
                val sortedVersions = allowedVersions.sortedWith(reverseOrder())
                // The when has no else branch, so adding a constant to H5.l_2 stops this from
                // compiling until the new version is mapped.
                val tlsVersions = sortedVersions.map { version ->
                    when (version) {
                        H5.l_2.TLS_1_0 -> TlsVersion.TLS_1_0
                        H5.l_2.TLS_1_1 -> TlsVersion.TLS_1_1
                        H5.l_2.TLS_1_2 -> TlsVersion.TLS_1_2
                        H5.l_2.TLS_1_3 -> TlsVersion.TLS_1_3
                    }
                }.toTypedArray()
                // The list holds exactly two specs in a fixed order. The version-restricted spec
                // comes first and ConnectionSpec.CLEARTEXT second, so reordering changes which spec
                // a connection tries first.
                val specs = arrayOfNulls<ConnectionSpec>(2)
                // The spec keeps the MODERN_TLS cipher suites and overrides only its TLS versions.
                val specBuilder = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                specBuilder.tlsVersions(*tlsVersions)
                specs[0] = specBuilder.build()
                specs[1] = ConnectionSpec.CLEARTEXT
                val specList = specs.filterNotNull()
                // Each builder setter that changes the specs, proxy selector, proxy authenticator or
                // DNS also resets the builder's route database.
                builder.connectionSpecs(specList)
                // With retries off, a failed connection attempt fails the call instead of being
                // silently tried again.
                builder.retryOnConnectionFailure(false)
                val connectTimeout = config.c
                // toJavaDuration keeps the nanoseconds, and toMillis then drops anything below a
                // millisecond. For example, 1.5 seconds becomes 1500 ms.
                val connectDuration = connectTimeout.toJavaDuration()
                // For example, a 10-second connect timeout becomes 10000 ms; read and write
                // timeouts are converted the same way below.
                val unit = TimeUnit.MILLISECONDS
                builder.connectTimeout(connectDuration.toMillis(), unit)
                val readTimeout = config.a
                val readDuration = readTimeout.toJavaDuration()
                builder.readTimeout(readDuration.toMillis(), unit)
                val writeTimeout = config.b
                val writeDuration = writeTimeout.toJavaDuration()
                builder.writeTimeout(writeDuration.toMillis(), unit)
                // 5 is OkHttp's default number of idle connections kept.
                val pool = ConnectionPool(5, config.d.inWholeMilliseconds, unit)
                builder.connectionPool(pool)
                val dispatcher = Dispatcher()
                val maxRequests = config.e
                // The check runs before the assignment and uses the same message as the Dispatcher
                // setter, so a limit of 0 fails with "max < 1: 0".
                if (maxRequests < 1) {
                    throw IllegalArgumentException("max < 1: $maxRequests")
                }
                // The setter writes the limit while holding the dispatcher's lock, then promotes
                // waiting calls.
                dispatcher.maxRequests = maxRequests
                val maxRequestsPerHost = config.j
                // The per-host limit gets the same check, so 0 or a negative value throws before
                // the dispatcher is changed.
                if (maxRequestsPerHost < 1) {
                    throw IllegalArgumentException("max < 1: $maxRequestsPerHost")
                }
                dispatcher.maxRequestsPerHost = maxRequestsPerHost
                builder.dispatcher(dispatcher)
                // The listener factory receives the same pool and dispatcher that are installed on
                // the builder, plus the config, the metrics and the listener array.
                builder.eventListenerFactory(h6.e_2(pool, config, dispatcher, metrics, listeners))
                // The proxy config feeds the proxy selector and authenticator; the host resolver
                // feeds DNS.
                builder.proxySelector(x5.u_2(config.f))
                builder.proxyAuthenticator(x5.t(config.f))
                builder.dns(W_2(config.g))
                // i_2.a is appended after any interceptors already added to the builder.
                builder.addInterceptor(i_2.a)
                // build() copies the builder's settings, so changing the builder afterwards would
                // not affect this client.
                builder.build()
            }
            // Reads the value held by the target's a field through get() and casts it to g0_2.
            23 -> (target as y.e_2).a.get() as g0_2
            else -> ((target as B2.n_2).b as x.a_2).a().a(UltraWideFlashCaptureUnderexposureQuirk::class.java)
        }
    }
}
