// Stand-in for the list deserializing helper.
package z

object b_2 {
    /** Enters the list of field [d] and gives the list to fill. */
    fun b(p: P5.c_2, d: N5.h_2): MutableList<Any?> {
        p.k()
        return ArrayList()
    }
}
