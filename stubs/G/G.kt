// Stand-in for the camera logger (tag CXCP): hands on to android.util.Log.
package G

import android.util.Log

object j_2 {
    fun K(tag: String, msg: String) = Log.d(tag, msg)

    fun Z(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    fun a0(): Boolean = Log.isLoggable("CXCP", Log.ERROR)
}
