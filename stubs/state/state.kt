// Stand-in for load states ordered by level.
package state

sealed class LoadState(val level: Int)

object InitialState : LoadState(0)

class PendingState : LoadState(0)

class ProgressState(level: Int) : LoadState(level)

/** Terminal; its level is above every progress level. */
class FinalState : LoadState(Int.MAX_VALUE)
