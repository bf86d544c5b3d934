package app.background

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import io.reactivex.Single

/**
 * Simple abstraction to load a bitmap for a given uri.
 */
interface ImageLoader {

  /**
   * Emits a single decoded bitmap or an error.
   */
  fun loadBitmap(uri: Uri): Single<Bitmap>

  /**
   * imageCornerRadius is optional; null is its default.
   */
  fun loadImage(view: ImageView, uri: Uri, imageCornerRadius: Int? = null)
}
