// Stand-in for the vision library context: a registry of components by class.
package j8

class g_2(private val m: Map<Class<*>, Any>) {
    fun <T> a(c: Class<T>): T = c.cast(m[c] ?: throw IllegalStateException("no component $c"))

    companion object {
        private val i by lazy { g_2(mapOf(s8.h_2::class.java to s8.h_2())) }

        /** The context, set up with every component on first use. */
        @JvmStatic
        fun c() = i
    }
}
