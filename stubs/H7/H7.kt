// Stand-in for the RecyclerView horizontal OrientationHelper over the laid-out parent view a.
package H7

import android.view.View
import android.view.ViewGroup

class h_2(@JvmField val a: View) {
    /** Decorated end: right edge plus end margin. */
    fun A(v: View): Int = v.right + ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

    /** Decorated start: left edge minus start margin. */
    fun B(v: View): Int = v.left - ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)

    /** Total space: width inside the padding. */
    fun G(): Int = a.width - a.paddingLeft - a.paddingRight
}
