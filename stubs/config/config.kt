// Stand-in for the capture library's option bundles: typed options with priorities.
package config

/**
 * Options compare by identity here, so two made with the same id are different keys, while CameraX
 * options are value objects.
 */
class Option<T>(val id: String) {
    override fun toString() = id
}

interface Options {
    fun listOptions(): Set<Option<*>>
    fun priorityOf(option: Option<*>): Int
    fun <T> valueOf(option: Option<T>): T
}

class OptionsSnapshot(private val entries: Map<Option<*>, Pair<Int, Any?>>) : Options {
    override fun listOptions() = entries.keys

    override fun priorityOf(option: Option<*>) = entry(option).first

    @Suppress("UNCHECKED_CAST")
    override fun <T> valueOf(option: Option<T>) = entry(option).second as T

    private fun entry(option: Option<*>) =
        entries[option] ?: throw IllegalArgumentException("Option does not exist: $option")

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun from(options: Options) = OptionsSnapshot(
            options.listOptions().associateWith { options.priorityOf(it) to options.valueOf(it as Option<Any?>) }
        )
    }
}

/**
 * Only the winning value is kept per option, while CameraX keeps one value per priority.
 */
class MutableOptions private constructor(private val map: MutableMap<Option<*>, Pair<Int, Any?>>) :
    Options by OptionsSnapshot(map) {
    /** A higher priority wins; at equal priority the later value replaces the earlier. */
    fun <T> insert(option: Option<T>, priority: Int, value: T) {
        val old = map[option]
        if (old == null || priority >= old.first) map[option] = priority to value
    }

    companion object {
        fun create() = MutableOptions(LinkedHashMap())
    }
}
