package imagefilter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * Scales each colour channel by [contrast] and then adds [brightness] (both on the 0..255 scale),
 * drawing into a new bitmap: out = in * contrast + brightness.
 */
class ContrastFilter(
    private val contrast: Float,
    private val brightness: Float
) : ImageFilter {

    override fun apply(bitmap: Bitmap): Bitmap {
        val matrix = ColorMatrix(
            floatArrayOf(
                contrast, 0f, 0f, 0f, brightness,
                0f, contrast, 0f, 0f, brightness,
                0f, 0f, contrast, 0f, brightness,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    override fun toString(): String = "ContrastFilter(contrast=$contrast, brightness=$brightness)"
}
