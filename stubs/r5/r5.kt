// Stand-in for HTTP headers and bodies.
package r5

data class f_2(val a: Map<String, List<String>>) {
    companion object {
        @JvmField
        val c = f_2(emptyMap())
    }
}

class j_2(val b: ByteArray) {
    companion object {
        @JvmField
        val a = j_2(ByteArray(0))
    }
}
