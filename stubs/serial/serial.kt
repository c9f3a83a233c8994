// Stand-in for the serialization library's decoder types.
package serial

import reading.ValueReader

typealias Decoder = kotlin.Cloneable

class DecodeException(message: String) : RuntimeException(message)

interface ValueDecoder : ValueReader {
    fun onDeserializationAttempt()
}
