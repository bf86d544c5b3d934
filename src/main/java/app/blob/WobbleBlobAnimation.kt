package app.blob

import android.view.animation.LinearInterpolator
import app.resources2.BlobView
import app.resources2.ScaleAnimation
import kotlin.math.abs

/**
 * Animation setup for a wobbling effect on a [BlobView].
 *
 * @param duration The time in milliseconds of a single wobble.
 * @param repeatCount The number of times the wobble should be repeated.
 * @param angle The maximum angle (in degrees) that the wobble will rotate.
 */
class WobbleBlobAnimation(
    duration: Long = DEFAULT_DURATION,
    repeatCount: Int = DEFAULT_REPEAT_COUNT,
    angle: Int = DEFAULT_ANGLE
) : ScaleAnimation(
    fromValue = -1f,
    toValue = 1f,
    animatorConfigurator = {
        it.interpolator = LinearInterpolator()
        it.duration = duration
        it.repeatCount = repeatCount
    },
    onAnimationUpdated = { value, blobView ->
        val wobbleRotation = Math.signum(value) * (1 - abs(0.5f - abs(value)) * 2) * angle
        blobView.rotation = wobbleRotation
    },
    onAnimationEnded = { blobView ->
        blobView.rotation = 0f
        blobView.startAnimation((duration * 2.5).toLong())
    }
) {
    // With these defaults, each wobble takes 300 ms and repeats 3 times at 12° max. After the
    // wobble ends, the blob restarts 750 ms later (300 × 2.5).
    companion object {
        private const val DEFAULT_DURATION = 300L
        private const val DEFAULT_REPEAT_COUNT = 3
        private const val DEFAULT_ANGLE = 12
    }
}
