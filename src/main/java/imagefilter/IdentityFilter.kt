package imagefilter

import android.graphics.Bitmap

/**
 * Leaves the frame as it is (the same bitmap is handed on).
 */
object IdentityFilter : ImageFilter {
    override fun apply(bitmap: Bitmap): Bitmap = bitmap

    override fun toString(): String = "IdentityFilter"
}
