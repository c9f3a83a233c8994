// Stand-in for a small optional-value helper.
package u0

object d_2 {
    /** The value as an Optional, empty for null. */
    fun f(x: Any?): Any? = java.util.Optional.ofNullable(x)
}
