package imagefilter

import android.graphics.Bitmap

/**
 * One way of preparing a camera frame before barcode detection.
 */
interface ImageFilter {
    fun apply(bitmap: Bitmap): Bitmap
}
