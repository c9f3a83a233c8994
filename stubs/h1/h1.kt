// Stand-in for the compose geometry Rect (left a, top b, right c, bottom d).
package h1

class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** Translated by a packed offset (x in the high 32 float bits, y in the low 32). */
    fun d(offset: Long): b_2 {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return b_2(a + x, b + y, c + x, d + y)
    }
}
