// Stand-in for the client runtime's base types: URLs and built (immutable) configs.
package base

import config.Options
import config.OptionsSnapshot
import net.UrlFactory

class BuiltConfig(val snapshot: OptionsSnapshot) : Options by snapshot

class UrlText(val text: String) {
    override fun toString() = text

    companion object {
        fun parse(prefix: String, region: String, sep: Char, dnsSuffix: String, factory: UrlFactory): UrlText =
            UrlFactory.parse(factory, prefix + region + sep + dnsSuffix)
    }
}
