package app.core

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The app's sign-in preference store over SharedPreferences; one per process. */
class PreferenceStore private constructor(context: Context) {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("app.core.signin", Context.MODE_PRIVATE)

    fun getString(key: String): String? {
        lock.lock()
        try {
            return prefs.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    /** The stored account data of the default account, or null when none is stored. */
    fun savedAccount(): String? {
        val name = getString("defaultGoogleSignInAccount")
        return if (name.isNullOrEmpty()) null else getString(keyFor("googleSignInAccount", name))
    }

    companion object {
        private var store: PreferenceStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PreferenceStore =
            store ?: PreferenceStore(context.applicationContext).also { store = it }

        @JvmStatic
        fun keyFor(prefix: String, account: String?) = "$prefix:$account"
    }
}
