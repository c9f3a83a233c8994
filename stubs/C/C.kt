// Stand-in for a small value wrapper of the library.
package C

/** Holds the value a taken from v.G_2. */
class b_2(@JvmField val a: Any?)
