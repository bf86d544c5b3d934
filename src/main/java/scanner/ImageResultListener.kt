package scanner

import android.graphics.Bitmap

/**
 * Called with a camera frame that a scanner hands on as an image (scanners that produce no
 * images never call it).
 */
fun interface ImageResultListener {
    fun onImage(image: Bitmap)
}
