// Stand-in for kotlin collection helpers under short names: each hands on to the stdlib.
package J8

object l_2 {
    fun <T : Any> n0(a: Array<out T?>): List<T> = a.filterNotNull()

    fun <T> A0(a: Array<out T>): Set<T> = a.toSet()

    fun <T> X(a: Array<out T>): List<T> = a.asList()
}

object o_2 {
    /** joinToString with a defaults mask: bit 1 separator, 2 prefix, 4 postfix, 32 transform. */
    fun <T> m0(items: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int): String =
        items.joinToString(if (mask and 1 != 0) ", " else separator, if (mask and 2 != 0) "" else prefix ?: "", if (mask and 4 != 0) "" else postfix ?: "", transform = if (mask and 32 != 0) null else transform)

    fun <T> z0(items: Iterable<T>): List<T> = items.toList()

    fun <T> u0(cmp: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(cmp)
}

object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
