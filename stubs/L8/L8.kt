// Stand-in for the stdlib reverse-natural-order comparator.
package L8

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val c: Comparator<Any?> = Comparator { x, y -> (y as Comparable<Any?>).compareTo(x) }
}
