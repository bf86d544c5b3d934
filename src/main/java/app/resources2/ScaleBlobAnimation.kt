package app.resources2

/**
 * Shrinks the view from full size to zero over 350 ms, then runs the end callback.
 */
class ScaleBlobAnimation(
    onAnimationEnded: ((BlobView) -> Unit)?
) : ScaleAnimation(
    fromScale = 1f,
    toScale = 0f,
    animatorConfigurator = {
        it.interpolator = o0.a_2()
        it.duration = 350
    },
    onUpdated = { value, view ->
        view.scaleX = value
        view.scaleY = value
    },
    onEnded = onAnimationEnded
)
