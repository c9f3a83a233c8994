// Stand-in for the client runtime's auth option list helpers.
package lists

import authoptions.AuthOption

object ListOps {
    /** Options whose scheme id is in [preferred] come first, in preference order; the rest keep their order. */
    fun merge(preferred: List<*>, options: List<*>): List<*> {
        val first = preferred.flatMap { id -> options.filter { (it as AuthOption).schemeId == id } }
        return first + options.filterNot { it in first }
    }
}
