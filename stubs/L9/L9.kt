// Stand-in for the flow types and their coroutine scope / context wrappers.
package L9

interface C_2

interface E_2

class x_2(@JvmField val a: C_2)

class y_2(@JvmField val a: E_2)
