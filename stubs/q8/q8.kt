// Stand-in for text-recognizer options: an optional executor and the library name used for logging.
package q8

import java.util.concurrent.Executor

data class h_2(private val e: Executor?, private val n: String) {
    fun b() = e

    fun a() = n
}
