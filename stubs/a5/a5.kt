// Stand-in for an endpoint's auth-scheme option: scheme id and its signing properties.
package a5

class a_2(val a: String, val b: m5.b_2)
