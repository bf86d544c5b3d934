/*
 * Grows a blob view from scale 0 to 1 over 350 ms with a fast-out-slow-in curve. It then pins the
 * scale at 1 and plays the blob's own animation if it has one.
 */
package app.resources2

import com.ixtafen.blobs.Blob
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class BlobScaleInAnimation(blob: Blob) : ScaleAnimation(
    fromValue = 0f,
    toValue = 1f,
    animatorConfigurator = {
        it.interpolator = FastOutSlowInInterpolator()
        it.duration = 350L
    },
    onAnimationUpdated = { scale, view ->
        view.scaleX = scale; view.scaleY = scale
    },
    onAnimationEnded = { view ->
        view.scaleX = 1f; view.scaleY = 1f
        blob.animation?.let { view.playAnimation(it) }
    }
)
