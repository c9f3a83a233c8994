// Stand-in for an atomic state cell: a volatile field with a field updater.
package atomic

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateCell(@Volatile @JvmField var state: Any?) {
    fun compareAndSet(expect: Any?, update: Any?): Boolean = STATE.compareAndSet(this, expect, update)

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<StateCell, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateCell::class.java, Any::class.java, "state")
    }
}
