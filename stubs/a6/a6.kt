// Stand-in for the instant type, its companion and timestamp formats.
package a6

import java.time.Instant

enum class z_2 { EPOCH_SECONDS }

data class d_2(val a: Instant)

object a_2 {
    /** Negative [nanos] are allowed and move the instant back. */
    fun a(nanos: Int, seconds: Long) = d_2(Instant.ofEpochSecond(seconds, nanos.toLong()))
}
