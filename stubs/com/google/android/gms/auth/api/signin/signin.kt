// Stand-in for the sign-in SDK's options: parsed from their stored JSON.
package com.google.android.gms.auth.api.signin

import org.json.JSONObject

class GoogleSignInOptions(val scopes: List<String>, val accountName: String?, val serverClientId: String?) {
    companion object {
        /** Parses stored options; throws JSONException on bad text. */
        @JvmStatic
        fun i(json: String): GoogleSignInOptions {
            val o = JSONObject(json)
            val a = o.getJSONArray("scopeArray")
            return GoogleSignInOptions(
                List(a.length()) { a.getString(it) },
                o.optString("accountName").ifEmpty { null },
                o.optString("serverClientId").ifEmpty { null }
            )
        }
    }
}
