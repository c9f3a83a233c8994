// Stand-in for a holder of a deferred action.
package w0

/** L is the action to run. */
class s_2(@JvmField val L: () -> Unit)
