// Stand-in for the text processor that loads its data once and calls back registered callbacks.
package textinit

import java.util.concurrent.Callable

interface InitCallback {
    fun onInitialized()
    fun onFailed(throwable: Throwable)
}

class TextProcessor private constructor() {
    private val callbacks = ArrayList<InitCallback>()
    private var state = LOADING
    private var failure: Throwable? = null

    @Synchronized
    fun loadState() = state

    @Synchronized
    fun registerCallback(callback: InitCallback) {
        when (state) {
            LOADED -> callback.onInitialized()
            FAILED -> callback.onFailed(failure!!)
            else -> callbacks += callback
        }
    }

    /** Runs [loader]; on its end sets the state and calls every registered callback once. */
    @Synchronized
    fun load(loader: Callable<*>) {
        val error = runCatching { loader.call() }.exceptionOrNull()
        failure = error
        state = if (error == null) LOADED else FAILED
        callbacks.forEach { if (error == null) it.onInitialized() else it.onFailed(error) }
        callbacks.clear()
    }

    companion object {
        const val LOADING = 0
        const val LOADED = 1
        const val FAILED = 2
        private val INSTANCE = TextProcessor()

        fun get() = INSTANCE
    }
}
