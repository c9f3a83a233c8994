// Stand-in for a provider holder.
package y

/** a supplies the value on get(). */
class e_2(@JvmField val a: java.util.function.Supplier<*>)
