// Stand-in for a value reader whose answers the holder passes through.
package reading

import lookup.Descriptor
import lookup.FieldReader

interface ValueReader {
    fun getElapsedTime(): Long
    fun getName(): String
    fun getCount(): Int
    fun getFormatter(format: Descriptor): FieldReader
    fun getScale(): Float
    fun isReady(): Boolean
}
