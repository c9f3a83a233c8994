// Stand-in for a ranged numeric setting (next, maximum and minimum values) and its value type.
package v9

data class Z_2(val a: Double) {
    companion object {
        @JvmField val ZERO = Z_2(0.0)
    }
}

class u_2(@JvmField var next: Z_2, @JvmField var maximum: Z_2, @JvmField var minimum: Z_2) {
    fun g(v: Z_2) {
        next = v
    }

    fun f(v: Z_2) {
        maximum = v
    }

    fun d(v: Z_2) {
        minimum = v
    }
}
