/*
 * Describes a float animation: setup for the animator, an update applied to a BlobView on each
 * frame, and optional start and end callbacks.
 */
package app.resources2

import android.animation.ValueAnimator

open class ScaleAnimation(
    val fromValue: Float,
    val toValue: Float,
    val animatorConfigurator: (ValueAnimator) -> Unit,
    val onAnimationStarted: ((BlobView) -> Unit)? = null,
    val onAnimationUpdated: (Float, BlobView) -> Unit,
    val onAnimationEnded: ((BlobView) -> Unit)? = null
) : BlobAnimation
