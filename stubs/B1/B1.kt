// Stand-in for the compose UI node that owns an Android View and shows requested rectangles with it.
package B1

import android.view.View

class o_2(@JvmField val G: View) : b1.l_2(0x80000)
