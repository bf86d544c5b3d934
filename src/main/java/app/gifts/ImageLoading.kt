package app.gifts

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.ixtafen.core.ui.utils.whenLaidOut
import app.utils.load
import app.resources.getDrawableCompat

fun ImageView.loadImage(
    imageUrl: String,
    @DrawableRes fallbackResource: Int,
    onLoaded: () -> Unit
) {
    context.run {
        this@loadImage.load(
            imageUrl = imageUrl,
            placeholder = getDrawableCompat(fallbackResource),
            onSuccess = { whenLaidOut(this@loadImage) { onLoaded() } },
            onError = { whenLaidOut(this@loadImage) { onLoaded() } })
    }
}
