// Stand-in for the lifecycle runtime: owners and a lifecycle that keeps its observers.
package androidx.lifecycle

/** LifecycleOwner. */
interface x_2 {
    val lifecycle: y_2
}

/** Lifecycle: b holds the observers; a adds one once. */
class y_2 {
    @JvmField val b = ArrayList<Any>()

    fun a(observer: Any) {
        if (observer !in b) b.add(observer)
    }
}
