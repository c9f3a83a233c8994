// Stand-in for the compose UI precondition helpers.
package x1

object a_2 {
    fun b(msg: String): Nothing = throw IllegalStateException(msg)
}
