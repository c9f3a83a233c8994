// Stand-in for saved-state support: a state owner with a lifecycle, and the observer that restores its state.
package i3

import androidx.lifecycle.x_2
import androidx.lifecycle.y_2

/** SavedStateRegistryOwner. */
class g_2 : x_2 {
    override val lifecycle = y_2()
}

/** Observer acting on owner a; b picks its role. */
class b_2(@JvmField val a: x_2, @JvmField val b: Int)
