// Stand-in for the camera core: camera info, camera devices, their repository and camera configs.
package Q

/** CameraInfoInternal: g() is the camera id. */
open class H_2(@JvmField val a: String) {
    fun g(): String = a
}

/** CameraConfig: b streams the config's session processor keeps for itself. */
class D_2(@JvmField val b: Int) {
    companion object {
        @JvmField val a = D_2(0)
    }
}

/**
 * A camera device (CameraInternal) with its stated capacity: b streams at once, frame rates up to
 * fps, and the features it supports. c is the extended config set by j.
 */
class A_2(@JvmField val a: H_2, @JvmField val b: Int, @JvmField val fps: Int, @JvmField val features: Set<String>) {
    @JvmField var c: D_2 = D_2.a

    fun r(): H_2 = a

    fun j(config: D_2) {
        c = config
    }
}

/** AdapterCameraInfo: the camera info seen through a camera config. */
class c_2(@JvmField val a: H_2, @JvmField val b: D_2)

/** CameraRepository. */
class U_2(vararg cameras: A_2) {
    private val cams = cameras.associateBy { it.a.g() }

    fun b(cameraId: String): A_2 = cams[cameraId] ?: throw IllegalArgumentException("Invalid camera: $cameraId")
}

/** UseCaseConfigFactory. */
interface i1_2

/**
 * QuirkSettings: quirks in c are forced on and quirks in d forced off; any other quirk is on when the
 * device has it and b (enabled when the device has the quirk) is set.
 */
class E0_2(@JvmField val b: Boolean, @JvmField val c: Set<Class<*>>, @JvmField val d: Set<Class<*>>) {
    fun a(quirk: Class<*>, deviceHasQuirk: Boolean): Boolean = when (quirk) {
        in c -> true
        in d -> false
        else -> b && deviceHasQuirk
    }
}

/** QuirkSettingsHolder: c is the process-wide holder; a holds the current settings. */
class F0_2 {
    @JvmField val a = S(E0_2(true, emptySet(), emptySet()))

    /** Observable settings value; t() fetches the current value. */
    class S(@Volatile @JvmField var a: E0_2) {
        fun t(): java.util.concurrent.Future<E0_2> = java.util.concurrent.CompletableFuture.completedFuture(a)
    }

    companion object {
        @JvmField val c = F0_2()
    }
}

/** Quirks: the enabled quirk objects of a camera. */
class H0(@JvmField val b: List<Any>) {
    /** Whether a quirk of this class (or a subclass) is enabled. */
    fun a(cls: Class<*>): Boolean = b.any { cls.isInstance(it) }

    companion object {
        fun d(q: H0): String = q.b.joinToString(" | ") { it.javaClass.simpleName }
    }
}
