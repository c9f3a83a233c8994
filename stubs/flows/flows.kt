// Stand-in for a state flow: a value with atomic compare-and-set.
package flows

import java.util.concurrent.atomic.AtomicReference

class MutableValueFlow(initial: Any?) {
    private val ref = AtomicReference(initial)

    val value: Any?
        get() = ref.get()

    fun compareAndSet(expect: Any?, update: Any?) = ref.compareAndSet(expect, update)
}

object StateFlows {
    fun create(initial: Any?) = MutableValueFlow(initial)
}
