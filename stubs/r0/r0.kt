// Stand-in for a camera output holding its stream configuration map.
package r0

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size

class a_2(@JvmField val c: b_2)

/** Output sizes per image format, from map a; null when the format is unsupported. */
class b_2(@JvmField val a: StreamConfigurationMap) {
    fun N(format: Int): Array<Size>? = a.getOutputSizes(format)
}
