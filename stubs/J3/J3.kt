// Stand-in for sign-in error codes: each carries its wire text, an unknown one is kept in m_2.
package J3

sealed class q_2(val a: String)
object n_2 : q_2("server_error") { val b get() = this }
object j_2 : q_2("AUTHCODE_EXPIRED") { val b get() = this }
object o_2 : q_2("TOKEN_EXPIRED") { val b get() = this }
object l_2 : q_2("INVALID_REQUEST") { val b get() = this }
object p_2 : q_2("USER_CREDENTIALS_CHANGED") { val b get() = this }
object k : q_2("INSUFFICIENT_PERMISSIONS") { val b get() = this }
class m_2(a: String) : q_2(a)
