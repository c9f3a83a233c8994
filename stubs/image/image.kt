// Stand-in for the ML support library's image types.
package image

import android.graphics.Bitmap
import org.tensorflow.lite.DataType
import tensor.TensorData

enum class ColorLayout {
    RGB, GRAYSCALE;

    companion object {
        fun fromBitmapConfig(config: Bitmap.Config?) = when (config) {
            Bitmap.Config.ARGB_8888 -> RGB
            Bitmap.Config.ALPHA_8 -> GRAYSCALE
            else -> throw IllegalArgumentException("Bitmap configuration: $config, is not supported yet.")
        }
    }
}

interface ImageSource {
    fun loadBitmapToTensor(tensor: DataType): TensorData
    fun getBitmap(): Bitmap
    fun getBitmapConfig(): ColorLayout
    fun getOptionalId(): Int?
}
