// Stand-in for entity-type values: each carries its wire text, an unknown one is kept in O_2.
package y4

sealed class Q_2(val a: String)
object M_2 : Q_2("PERSON") { val b get() = this }
object J_2 : Q_2("LOCATION") { val b get() = this }
object K_2 : Q_2("ORGANIZATION") { val b get() = this }
object N_2 : Q_2("QUANTITY") { val b get() = this }
object H_2 : Q_2("DATE") { val b get() = this }
object I_2 : Q_2("EVENT") { val b get() = this }
object L_2 : Q_2("OTHER") { val b get() = this }
object P_2 : Q_2("TITLE") { val b get() = this }
object G_2 : Q_2("COMMERCIAL_ITEM") { val b get() = this }
class O_2(a: String) : Q_2(a)
