// Stand-in for the compose UI modifier node runtime: the base modifier node.
package b1

/**
 * A modifier node. a_4: the node itself (or, for a delegate, the delegating node); E: attached;
 * e: parent (toward the chain head); f: child (toward the tail, or the next delegate);
 * c: own kind bits; d: kind bits of this node and every node below it; h: owning layout node.
 */
open class l_2(c: Int) : A1.j_2 {
    @JvmField var a_4: l_2 = this
    @JvmField var E = false
    @JvmField var e: l_2? = null
    @JvmField var f: l_2? = null
    @JvmField var c = c
    @JvmField var d = c
    @JvmField var h: A1.M_2? = null
}
