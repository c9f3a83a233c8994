// Stand-in for the compose UI node runtime: layout nodes, node chains, delegating nodes, coordinates.
package A1

import b1.l_2

/** DelegatableNode. */
interface j_2

/** Gives a node's bounds in its local coordinates, or null when it has none. */
fun interface K_2 {
    fun a(): h1.b_2?
}

/** TailModifierNode: the sentinel at the end of every chain. */
class J0_2 : l_2(0)

/**
 * DelegatingNode: G heads its delegates, linked through f; its kind bits include theirs. Every
 * delegate, nested ones too, takes this node as a_4.
 */
open class k(c: Int, vararg delegates: l_2) : l_2(c) {
    @JvmField val G: l_2? = delegates.firstOrNull()

    init {
        for (i in delegates.indices) {
            delegates[i].f = delegates.getOrNull(i + 1)
            this.c = this.c or delegates[i].c
        }
        d = this.c
        own(this)
    }

    /** Makes this node the a_4 of node's delegates, and of theirs. */
    private fun own(node: k) {
        var x = node.G
        while (x != null) {
            x.a_4 = this
            if (x is k) own(x)
            x = x.f
        }
    }
}

/** NodeChain: head g and tail f. */
class W_2(@JvmField val g: l_2, @JvmField val f: J0_2)

/**
 * LayoutNode at (left, top) within its parent. Its nodes are chained head first, then a tail; each
 * node is attached and its d aggregates its own kinds and those below it.
 */
class M_2(private val p: M_2?, @JvmField val left: Float, @JvmField val top: Float, @JvmField val width: Float, @JvmField val height: Float, vararg nodes: l_2) {
    @JvmField val W: W_2

    init {
        val all = listOf(*nodes, J0_2())
        var kinds = 0
        for (i in all.indices.reversed()) {
            val n = all[i]
            kinds = kinds or n.c
            n.d = kinds
            n.e = all.getOrNull(i - 1)
            n.f = all.getOrNull(i + 1)
            n.h = this
            n.E = true
        }
        W = W_2(all.first(), all.last() as J0_2)
    }

    fun q(): M_2? = p
}

/** LayoutCoordinates of a layout node. */
class Y_2(@JvmField val a: M_2) {
    /** The local point (packed Offset) in root coordinates. */
    fun R(offset: Long): Long {
        var x = Float.fromBits((offset ushr 32).toInt())
        var y = Float.fromBits(offset.toInt())
        var n: M_2? = a
        while (n != null) {
            x += n.left
            y += n.top
            n = n.q()
        }
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** Lambda 5: the bounds from b, else the local size rect of c. */
class L_2(@JvmField val a: Int, @JvmField val b: K_2, @JvmField val c: Y_2) : () -> Any? {
    override fun invoke(): Any? = b.a() ?: h1.b_2(0f, 0f, c.a.width, c.a.height)
}

object m_2 {
    fun s(node: j_2): M_2 = (node as l_2).a_4.h ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")

    fun <T> e(stack: P0.e_2<T>?): T? = stack?.c()

    fun r(node: j_2): Y_2 = Y_2(s(node))
}
