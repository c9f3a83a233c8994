// Stand-in for typed attribute keys and the attribute sets that hold values under them.
package m5

/** Typed attribute key; keys with the same name are the same key. */
data class g_2<T : Any>(val a: String)

interface b_2 {
    fun <T : Any> c(key: g_2<T>): T?
}

/** Fixed attributes; `a` is the empty set. */
class h_2(private val m: Map<g_2<*>, Any>) : b_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> c(key: g_2<T>): T? = m[key] as T?

    companion object {
        @JvmField
        val a = h_2(emptyMap())
    }
}

class c_2 : b_2 {
    private val m = HashMap<g_2<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> c(key: g_2<T>): T? = m[key] as T?

    fun <T : Any> d(key: g_2<T>, value: T) {
        m[key] = value
    }
}
