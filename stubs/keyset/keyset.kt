// Stand-in for keyset messages: keysets, key entries, templates and a copy-on-write builder.
package keyset

enum class KeyState { ENABLED, DISABLED, DESTROYED }

enum class PrefixType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

class KeyData(val typeUrl: String, val value: ByteArray, val materialType: String)

class KeyTemplateSpec(val typeUrl: String, val keySize: Int, private val prefix: PrefixType) {
    fun outputPrefixType() = prefix
}

class Keyset(keys: List<KeyEntry> = emptyList()) {
    private val entries = keys.toList()

    fun keys() = entries

    fun keyCount() = entries.size
}

class KeyEntry private constructor(
    private var data: KeyData?,
    private var id: Int,
    private var status: KeyState?,
    private var prefix: PrefixType?
) {
    fun keyData() = data
    fun keyId() = id
    fun status() = status
    fun outputPrefixType() = prefix

    internal fun copy() = KeyEntry(data, id, status, prefix)

    companion object {
        // Unset fields read null here, while protobuf getters give a default instance or zero
        // enum.
        fun newBuilder() = KeysetBuilder(KeyEntry(null, 0, null, null))
        fun setKeyData(entry: KeyEntry, data: KeyData) { entry.data = data }
        fun setKeyId(entry: KeyEntry, id: Int) { entry.id = id }
        fun setStatus(entry: KeyEntry, state: KeyState) { entry.status = state }
        fun setOutputPrefix(entry: KeyEntry, prefix: PrefixType) { entry.prefix = prefix }
    }
}

/** Builder over message [b]: [a] builds, [c] copies [b] before a write once it has been built. */
class KeysetBuilder(@JvmField var b: Any?) {
    private var built = false

    /**
     * Only a KeyEntry is copied, so other messages stay shared after a, while protobuf lite
     * builders copy any message.
     */
    fun c() {
        if (built) {
            (b as? KeyEntry)?.let { b = it.copy() }
            built = false
        }
    }

    fun a(): Any {
        built = true
        return b!!
    }
}
