// Stand-in for a lazily computed value.
package k9

/** A value computed by f on first use and kept. */
class D_2(f: () -> Any?) {
    private val v by lazy(f)

    fun e(): Any? = v
}
