// Stand-in for the compose focus-target modifier node.
package g1

/** A focus target; m0 schedules it into the owner's focus invalidation queue q. */
class v_2(@JvmField val q: MutableCollection<v_2>) : b1.l_2(0x400) {
    fun m0() {
        q.add(this)
    }
}
