// Stand-in for the compose runtime MutableVector, used here as a stack.
package P0

class e_2<T>(@JvmField var a: Array<T?>) {
    @JvmField var b = 0

    fun b(x: T) {
        if (b == a.size) a = a.copyOf(maxOf(1, b * 2))
        a[b++] = x
    }

    /** Pops the last pushed element, or null when empty. */
    fun c(): T? {
        if (b == 0) return null
        val x = a[--b]
        a[b] = null
        return x
    }
}
