// Stand-in for the caller's endpoint resolver.
package N6

interface i_2 {
    suspend fun h(request: A5.C_2): k5.a_2
}
