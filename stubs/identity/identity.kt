// Stand-in for the client runtime's identity attribute keys.
package identity

object AccountKeys {
    const val ACCOUNT_ID = "AccountId"
}
