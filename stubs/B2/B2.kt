// Stand-in for the camera use-case adapter provider: the camera services a throwaway adapter is built from.
package B2

/** b: camera repository (or, for the quirk lookup, a camera's quirks), c: camera coordinator, d: use-case config factory, e: surface manager. */
class n_2(val b: Any?, val c: Any?, val d: Any?, val e: Any?)
