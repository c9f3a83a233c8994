// Stand-in for the camera coordinator (concurrent camera) types.
package v

/** CameraCoordinator. */
interface d_2

/** A value (a) handed to C.b_2. */
class G_2(@JvmField val a: Any?)

/** StreamConfigurationMapCompat: the camera's stream configuration map, read from metadata a on first use. */
class X_2(@JvmField val a: D.r_2?) {
    private val map by lazy { com.amplifyframework.ui.liveness.ui.CameraQuirksFactory(this, 17).invoke() as android.hardware.camera2.params.StreamConfigurationMap }

    /** Output sizes for an image format; null when the format is not supported. */
    fun a(format: Int): Array<android.util.Size>? = map.getOutputSizes(format)
}
