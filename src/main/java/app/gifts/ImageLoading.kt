/*
 * Loads a remote image into an ImageView with a drawable placeholder, and calls onLoaded after the
 * view is laid out, whether the load succeeds or fails.
 */
package app.gifts

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.ixtafen.core.ui.utils.whenLaidOut
import app.image.load
import app.extensions.getDrawableCompat

fun ImageView.loadImage(
    imageUrl: String,
    @DrawableRes fallbackResource: Int,
    onLoaded: () -> Unit
) {
    context.run {
        this@loadImage.load(
            imageUrl = imageUrl,
            imagePlaceholder = getDrawableCompat(fallbackResource),
            successCallback = { this@loadImage.whenLaidOut { onLoaded() } },
            failureCallback = { this@loadImage.whenLaidOut { onLoaded() } })
    }
}
