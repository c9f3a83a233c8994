// Stand-in for the RecyclerView state, layout manager and layout params.
package h3

import android.view.ViewGroup

/** State: a() is the item count. */
class D_2(@JvmField val b: Int) {
    fun a(): Int = b
}

/** LayoutManager over a ViewGroup: p() is its child count. */
class v_2(@JvmField val a: ViewGroup) {
    fun p(): Int = a.childCount
}

class w_2(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)
