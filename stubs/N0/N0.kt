// Stand-in for a slot-table writer over nested groups and the applier that follows its nodes.
package N0

/** Writer over groups 0..n-1, where group g spans g until g + s[g] and is a node when d[g]. */
class L0_2(private val s: IntArray, private val d: BooleanArray) {
    /** Current group, parent group and the parent's end (the root spans every group). */
    var t = 0
        private set
    var v = -1
        private set
    var u = s.size
        private set
    private val k = ArrayList<Int>()

    /** Starts the current group: it becomes the parent. */
    fun i() {
        k.add(v)
        v = t
        u = t + s[t]
        t++
    }

    fun M() {
        t = u
    }

    fun y(g: Int) = d[g]

    /** Ends the parent group and returns it; its parent becomes current. */
    fun j(): Int {
        val g = v
        t = g + s[g]
        v = k.removeAt(k.lastIndex)
        u = if (v < 0) s.size else v + s[v]
        return g
    }
}

interface c_2 {
    fun m()
}
