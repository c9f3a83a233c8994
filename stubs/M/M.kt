// Stand-in for the camera feature group: the features a session asks for.
package M

data class c_2(@JvmField val a: Set<String>)
