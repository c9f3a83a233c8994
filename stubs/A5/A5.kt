// Stand-in for an endpoint-resolution request: context, request snapshot and identity.
package A5

class C_2(val a: J5.a_2, val b: B5.a_2, val c: b5.e_2)
