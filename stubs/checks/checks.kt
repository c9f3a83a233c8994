// Stand-in for precondition checks.
package checks

object Checks {
    fun <T> checkNotNull(ref: T?, message: String): T = ref ?: throw NullPointerException(message)

    fun checkArgument(condition: Boolean, message: String) = require(condition) { message }
}
