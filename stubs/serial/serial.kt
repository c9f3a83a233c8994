// Stand-in for the serialization library's decoder types.
package serial

import lookup.Descriptor
import lookup.FieldReader

typealias Decoder = kotlin.Cloneable

class DecodeException(message: String) : RuntimeException(message)

interface ValueDecoder {
    fun getElapsedTime(): Long
    fun getName(): String
    fun getCount(): Int
    fun getFormatter(format: Descriptor): FieldReader
    fun getScale(): Float
    fun isReady(): Boolean
    fun onDeserializationAttempt()
}
