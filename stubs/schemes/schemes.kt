// Stand-in for auth scheme ids.
package schemes

object SchemeId {
    fun describe(id: String) = "SchemeId(id=$id)"
}
