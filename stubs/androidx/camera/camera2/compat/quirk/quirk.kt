// Stand-in for the camera library's device quirks: one marker class per known camera defect, with the affected devices.
package androidx.camera.camera2.compat.quirk

/** Samsung Galaxy F55/M55 (see j4.z_2.E). */
class AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk

/** LEGACY cameras: the AE target fps range of metadata a must be corrected. */
class AeFpsRangeLegacyQuirk(@JvmField val a: D.r_2)

class AfRegionFlipHorizontallyQuirk

class AspectRatioLegacyApi21Quirk

/** LEGACY cameras: recording profiles are limited to the sizes of stream map a. */
class CamcorderProfileResolutionQuirk(@JvmField val a: v.X_2)

class CameraNoResponseWhenEnablingFlashQuirk {
    companion object {
        /** Samsung Galaxy Note 5 models and Galaxy J5 (SM-J510FN). */
        @JvmField val a: Set<String> = setOf(
            "SM-N9200", "SM-N9208", "SAMSUNG-SM-N920A", "SM-N920C", "SM-N920F", "SM-N920G", "SM-N920I", "SM-N920K",
            "SM-N920L", "SM-N920P", "SM-N920R4", "SM-N920R6", "SM-N920R7", "SM-N920S", "SM-N920T", "SM-N920V",
            "SM-N920W8", "SM-N920X", "SM-J510FN"
        )
    }
}

class CaptureSessionStuckQuirk

class CloseCaptureSessionOnVideoQuirk

class ConfigureSurfaceToSecondarySessionFailQuirk

class FinalizeSessionOnCloseQuirk

class FlashTooSlowQuirk {
    companion object {
        /** Model prefixes: Pixel 3a / 3a XL, Galaxy A3 2017 (SM-A320). */
        @JvmField val a: List<String> = listOf("PIXEL 3A", "PIXEL 3A XL", "SM-A320")
    }
}

class ImageCaptureFailWithAutoFlashQuirk {
    companion object {
        /** Samsung Galaxy J7, front camera. */
        @JvmField val a: Set<String> = setOf("sm-j700f", "sm-j710f")
    }
}

class ImageCaptureFailedForVideoSnapshotQuirk {
    companion object {
        /** UniSoc-chipset models, plus Galaxy Z Flip5 (sm-f946u1). */
        @JvmField val a: Set<String> = setOf(
            "itel l6006", "itel w6004", "moto g(20)", "moto e13", "moto e20", "rmx3231", "rmx3511", "sm-a032f",
            "sm-a035m", "sm-f946u1", "tecno mobile bf6"
        )
    }
}

class ImageCaptureFailedWhenVideoCaptureIsBoundQuirk

class ImageCaptureFlashNotFireQuirk {
    companion object {
        /** Any camera: itel W6004. */
        @JvmField val a: Set<String> = setOf("itel w6004")

        /** Front camera: Samsung Galaxy J7. */
        @JvmField val b: Set<String> = setOf("sm-j700f", "sm-j710f")
    }
}

class ImageCaptureWashedOutImageQuirk {
    companion object {
        /** Galaxy S7 and S7+ models. */
        @JvmField val a: Set<String> = setOf(
            "SM-G9300", "SM-G930R", "SM-G930A", "SM-G930V", "SM-G930T", "SM-G930U", "SM-G930P", "SM-SC02H",
            "SM-SCV33", "SM-G9350", "SM-G935R", "SM-G935A", "SM-G935V", "SM-G935T", "SM-G935U", "SM-G935P"
        )
    }
}

class ImageCaptureWithFlashUnderexposureQuirk {
    companion object {
        /** Galaxy A2 Core, J5, J6, J7 Neo, J7 Prime, J7. */
        @JvmField val a: Set<String> = setOf("sm-a260f", "sm-j530f", "sm-j600g", "sm-j701f", "sm-g610f", "sm-j710mn")
    }
}

/** Front-camera JPEGs come out smaller than configured; one shared instance. */
class JpegCaptureDownsizingQuirk private constructor() {
    companion object {
        @JvmField val a = JpegCaptureDownsizingQuirk()

        /** Redmi Note 8 Pro. */
        @JvmField val b: Set<String> = setOf("redmi note 8 pro")
    }
}

class JpegHalCorruptImageQuirk {
    companion object {
        /** Build.DEVICE names of Galaxy S7 variants. */
        @JvmField val a: Set<String> = setOf("heroqltevzw", "heroqltetmo")
    }
}

class PreviewDelayWhenVideoCaptureIsBoundQuirk

class PreviewOrientationIncorrectQuirk

class PreviewStretchWhenVideoCaptureIsBoundQuirk

class QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk

class TemporalNoiseQuirk

class TextureViewIsClosedQuirk

class TorchFlashRequiredFor3aUpdateQuirk {
    companion object {
        /** Front cameras of these Pixel models. */
        @JvmField val a: List<String> =
            listOf("PIXEL 6A", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7A", "PIXEL 7 PRO", "PIXEL 8", "PIXEL 8 PRO")
    }
}

class UltraWideFlashCaptureUnderexposureQuirk {
    companion object {
        /** Model prefixes: Galaxy S24 (sm-s921 and variants). */
        @JvmField val a: List<String> = listOf("sm-s921")
    }
}

class YuvImageOnePixelShiftQuirk
