// Stand-in for the text support helper and endpoint attribute keys.
package support

import android.widget.EditText
import textedit.EditTextWatcher

class EditTextHelper {
    var editText: EditText? = null
    var textWatcher: EditTextWatcher? = null
}

object EndpointKeys {
    const val BACKEND = "Backend"
}
