// Stand-in for the window library's version (major, minor, patch).
package s3

class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
