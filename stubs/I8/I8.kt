// Stand-in for kotlin.Unit under a short name.
package I8

object C_2 {
    @JvmField val a: C_2 = this

    override fun toString() = "kotlin.Unit"
}
