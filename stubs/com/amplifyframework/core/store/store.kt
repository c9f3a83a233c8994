// Stand-in for the SDK's key-value repositories: plain and encrypted stores over SharedPreferences.
package com.amplifyframework.core.store

import android.content.Context

/** Repository named n; its backing store is made on first use, one per name. */
class AmplifyKeyValueRepository(@JvmField val c: Context, @JvmField val n: String) {
    companion object {
        fun a(repo: AmplifyKeyValueRepository): Any? = repo.c.getSharedPreferences(repo.n, Context.MODE_PRIVATE)
    }
}

/** Encrypted repository named n; its store is the separate "<n>.encrypted" preferences file, made on first use. */
class EncryptedKeyValueRepository(@JvmField val c: Context, @JvmField val n: String) {
    companion object {
        fun b(repo: EncryptedKeyValueRepository): Any? =
            repo.c.getSharedPreferences(repo.n + ".encrypted", Context.MODE_PRIVATE)
    }
}
