// Stand-in for camera-pipe camera metadata over CameraCharacteristics.
package E

import android.hardware.camera2.CameraCharacteristics

open class Z_2(val a: CameraCharacteristics) : D.r_2 {
    fun <T> c(key: CameraCharacteristics.Key<T>): T? = a.get(key)
}
