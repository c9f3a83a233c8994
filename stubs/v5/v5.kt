// Stand-in for a library value type used only by type.
package v5

/** A named value. */
class b_2(@JvmField val a: String)
