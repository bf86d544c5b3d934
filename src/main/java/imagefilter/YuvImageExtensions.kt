package imagefilter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/**
 * Converts a camera frame to a bitmap of the same size (through a full-quality JPEG of the whole
 * frame).
 */
@Suppress("UNUSED_PARAMETER")
fun YuvImage.toBitmap(context: Context): Bitmap {
    val stream = ByteArrayOutputStream()
    compressToJpeg(Rect(0, 0, width, height), 100, stream)
    val bytes = stream.toByteArray()
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
