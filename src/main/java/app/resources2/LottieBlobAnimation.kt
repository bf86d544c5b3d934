/*
 * Describes a Lottie file to play on a BlobView, with repeat count, an unscaled size and optional
 * lifecycle callbacks.
 */
package app.resources2

open class LottieBlobAnimation(
    val fileName: String,
    val repeatCount: Int,
    val size: Int,
    val onAnimationStarted: ((BlobView) -> Unit)? = null,
    val onAnimationEnded: ((BlobView) -> Unit)? = null,
    val onAnimationCancelled: ((BlobView) -> Unit)? = null,
    val onAnimationRepeat: ((BlobView) -> Unit)? = null
) : BlobAnimation
