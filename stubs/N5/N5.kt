// Stand-in for serial descriptors: kinds, field traits, field and object descriptors.
package N5

enum class k { d, f, g, i, k }

interface c_2

/** Field descriptor; [b] is its index in the object, set by [i_2]. */
class h_2(val a: k, val c: Set<c_2>, var b: Int)

/** Object descriptor: numbers its fields 0, 1, 2, ... in order. */
class i_2(val a: List<h_2>) {
    init {
        a.forEachIndexed { n, f -> f.b = n }
    }
}
