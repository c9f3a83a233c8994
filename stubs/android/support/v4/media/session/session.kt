// Stand-in for a shrunk attribute-bag helper: value lookup and new bags.
package android.support.v4.media.session

object a_2 {
    /** The value under [key]; throws NoSuchElementException when the key is absent. */
    fun n(bag: Map<String, Any?>, key: String): Any? = bag.getValue(key)

    fun y(): MutableMap<String, Any?> = LinkedHashMap()
}
