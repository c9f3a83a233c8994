// Stand-in for the text module's load states and load callback.
package loading

import app.core.DelegateHolder
import snapshot.MutableValueState
import snapshot.ValueState
import textinit.InitCallback

class FixedState(override val value: Boolean) : ValueState

/** Sets [state] to true when the processor has loaded, false when loading failed. */
class LoadCallback(val state: MutableValueState, val holder: DelegateHolder) : InitCallback {
    override fun onInitialized() {
        state.value = true
    }

    override fun onFailed(throwable: Throwable) {
        state.value = false
    }
}
