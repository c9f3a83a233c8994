// Stand-in for a string helper of the shaded protobuf runtime.
package com.google.crypto.tink.shaded.protobuf

object V_2 {
    /** prefix followed by the value. */
    fun k(value: Int, prefix: String): String = prefix + value
}
