// Stand-in for the ML support library's tensor buffer.
package tensor

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.tensorflow.lite.DataType

class TensorData private constructor(private val type: DataType, val isDynamic: Boolean) {
    var shape = IntArray(0)
    var flatSize = 0
    var buffer: ByteBuffer = ByteBuffer.allocate(0)

    fun dataType() = type

    fun typeSize() = type.byteSize()

    /** Stores [src] as native-order floats and adopts [shape]; a fixed shape must already match. */
    fun loadArray(src: FloatArray, shape: IntArray) {
        val size = computeFlatSize(shape)
        require(src.size == size) { "The size of the array to be loaded does not match the specified shape." }
        require(isDynamic || shape.contentEquals(this.shape))
        val buf = ByteBuffer.allocate(size * 4).order(ByteOrder.nativeOrder())
        buf.asFloatBuffer().put(src)
        buffer = buf
        this.shape = shape.clone()
        flatSize = size
    }

    companion object {
        fun createDynamic(type: DataType) = TensorData(type, true)

        fun computeFlatSize(shape: IntArray) = shape.fold(1) { a, d -> a * d }
    }
}
