/*
 * Shrinks the view's scale from 1 to 0 over 350 ms with fast-out-slow-in easing, then calls the
 * caller's end callback.
 */
package app.resources2

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class ScaleBlobAnimation(
    onAnimationEnded: ((BlobView) -> Unit)?
) : ScaleAnimation(
    fromValue = 1f,
    toValue = 0f,
    animatorConfigurator = {
        it.interpolator = FastOutSlowInInterpolator()
        it.duration = 350
    },
    onAnimationUpdated = { value, view ->
        view.scaleX = value
        view.scaleY = value
    },
    onAnimationEnded = onAnimationEnded
)
