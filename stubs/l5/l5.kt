// Stand-in for the SDK's region provider chain.
package l5

/** Region providers tried in order; it describes itself by its providers. */
class a_2(@JvmField val a: List<Any>) {
    override fun toString(): String = "RegionProviderChain(" + a.joinToString() + ")"
}
