/*
 * Loads bitmaps into a Single, and loads images into ImageViews. Drawable URIs become resource ids
 * through ResourceNames and are drawn from the resource. Any other URI is fetched synchronously
 * with Picasso, whose get() refuses to run on the main thread, so the Single must be subscribed on
 * a background scheduler.
 */
package factories.services

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.extensions.getResourceId
import app.image.isDrawableUri
import app.image.load
import app.ui.text.ResourceNames
import com.ixtafen.core.ui.utils.toBitmap
import com.squareup.picasso.Picasso
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

class ImageLoader @Inject constructor(
    private val drawableResources: DrawableResources,
    private val metaResources: ResourceNames
) : app.background.ImageLoader {

    override fun loadBitmap(uri: Uri): Single<Bitmap> {
        return Single.create<Bitmap> { emitter ->

            val bitmapResult = runCatching {
                if (uri.isDrawableUri()) {
                    val resId = uri.getResourceId(metaResources)
                    getBitmapFromResource(resId)
                } else {
                    loadBitmapFromUri(uri)
                }
            }

            bitmapResult.onSuccess(emitter::onSuccess)

            // tryOnError drops the error, instead of routing it to the global RxJava handler, when
            // the subscriber has already disposed.
            bitmapResult.exceptionOrNull()?.let(emitter::tryOnError)
        }
    }

    @Throws
    private fun getBitmapFromResource(@DrawableRes imageRes: Int): Bitmap {
        // A drawable that resolves to null becomes an IllegalArgumentException naming the resource
        // entry, which loadBitmap reports as an onError.
        return drawableResources.getDrawable(imageRes)?.toBitmap()
            ?: throw IllegalArgumentException("Drawable ${metaResources.getResourceEntryName(imageRes)} == null")
    }

    @Throws(IOException::class)
    private fun loadBitmapFromUri(uri: Uri): Bitmap {
        return Picasso.get()
            .load(uri)
            .get()
    }

    /**
     * Passes the URI as a string to the app's load extension, with the corner radius converted to
     * pixels. Example: 8 dp at density 2.75 gives 22.0 px.
     */
    override fun loadImage(view: ImageView, uri: Uri, imageCornerRadius: Int?) {
        val stringUri = uri.toString()

        // A null radius means square corners (0 dp); the radius is given in dp.
        view.load(
            imageUrl = stringUri,
            imageCornerRadius = (imageCornerRadius ?: 0) * view.resources.displayMetrics.density,
        )
    }
}
