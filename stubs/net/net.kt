// Stand-in for the client runtime's URL parser.
package net

import base.UrlText
import okhttp3.HttpUrl.Companion.toHttpUrl

class UrlFactory {
    /** Keeps [text] as given once it parses as an http(s) URL; throws IllegalArgumentException otherwise. */
    fun parse(text: String) = UrlText(text.also { it.toHttpUrl() })

    companion object {
        fun parse(factory: UrlFactory, text: String) = factory.parse(text)
    }
}

object Address {
    @JvmField
    val FACTORY = UrlFactory()
}
