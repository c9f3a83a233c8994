// Stand-in for camera-pipe device types: camera ids and the Do-Not-Disturb failure.
package D

/** Thrown when Do Not Disturb blocks access to a camera. */
class G_2(message: String) : Exception(message)

/** Camera id: an id is its own text. */
object o_2 {
    fun a(id: String): String = id
}

/** Camera metadata: what a camera reports about itself. */
interface r_2

object q_2 {
    /** True when the camera's hardware level is LEGACY. */
    fun c(m: r_2): Boolean =
        (m as E.Z_2).c(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
            android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
}
