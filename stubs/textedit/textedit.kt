// Stand-in for the text module's EditText watcher and shared editable factory.
package textedit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EditTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    /** The text the latest change inserted. */
    var inserted: CharSequence = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        inserted = s.subSequence(start, start + count)
    }

    override fun afterTextChanged(s: Editable) = Unit
}

class WatchingEditableFactory : Editable.Factory() {
    companion object {
        @Volatile
        @JvmField
        var instance: WatchingEditableFactory? = null

        @JvmField
        val LOCK = Any()

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
