// Stand-in for small library helpers and callbacks under short names.
package A

/** Lets the caller change the signing config before it is built. */
fun interface k1_2 {
    fun invoke(config: c5.h_2)
}

/** A value handed out by a provider (y.e_2); it names what it was made for. */
class g0_2(@JvmField val a: String)

/** Growable field list that keeps insertion order. */
class h1_2 : ArrayList<N5.h_2>() {
    fun y(f: N5.h_2) = add(f)

    companion object {
        fun h(vararg f: N5.h_2) = h1_2().apply { addAll(f) }
    }
}
