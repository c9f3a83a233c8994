// Stand-in for the camera use-case session types: session config and layout settings.
package K

import android.util.Range

/** SessionConfig: e app use cases, c effects, f target frame-rate range. */
class w0_2(@JvmField val e: List<Any?>, @JvmField val c: List<Any?>, @JvmField val f: Range<Int>)

/** LayoutSettings of a camera output within the composed frame (alpha, offset and size as fractions). */
data class H_2(val alpha: Float, val x: Float, val y: Float, val w: Float, val h: Float) {
    companion object {
        @JvmField val d = H_2(1f, 0f, 0f, 1f, 1f)
    }
}

/** Devices where image capture fails while video capture is bound (brand and model, or Build.DEVICE). */
object d_2 {
    private fun dev(brand: String, model: String) =
        brand.equals(android.os.Build.BRAND, true) && model.equals(android.os.Build.MODEL, true)

    fun w() = dev("blu", "studio x10")

    fun y() = dev("itel", "itel w6004")

    fun F() = dev("vivo", "vivo 1805")

    fun B() = dev("positivo", "twist 2 pro")

    fun A() = dev("motorola", "moto e13")

    /** Samsung Galaxy Tab A8. */
    fun D() = "samsung".equals(android.os.Build.BRAND, true) && "gta8".equals(android.os.Build.DEVICE, true)

    fun C() = "samsung".equals(android.os.Build.BRAND, true) && "gta8wifi".equals(android.os.Build.DEVICE, true)
}
