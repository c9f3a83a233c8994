// Stand-in for a small wrapper pair of the library.
package d

/** The wrapped value. */
class t(@JvmField val a: Any?)

/** Wraps a t. */
class r_2(@JvmField val a: t)
