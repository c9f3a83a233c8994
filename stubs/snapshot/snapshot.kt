// Stand-in for observable state values.
package snapshot

interface ValueHolder

interface ValueState {
    val value: Any?
}

class MutableValueState(@Volatile override var value: Any?) : ValueState

object States {
    fun mutable(initial: Any?) = MutableValueState(initial)
}
