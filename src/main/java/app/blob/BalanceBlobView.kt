package app.blob

import app.resources2.LottieBlobAnimation
import com.ixtafen.blobs.Blob

/**
 * The cancel and end hooks both set the final amount and call onBlobAnimationEnded, so that
 * callback runs whether the animation finishes or is cut short.
 */
internal class BalanceBlobView(
    balance: Float,
    fileName: String,
    onBlobAnimationStarted: (Function0<Unit>)? = null,
    onBlobAnimationEnded: Function0<Unit>
) : LottieBlobAnimation(
    fileName = fileName,
    repeatCount = 0,
    size = Blob.Size.LARGE.value,
    onAnimationStarted = { it ->
        onBlobAnimationStarted?.invoke()
        animateRotation(it, balance)
    },
    onAnimationCancelled = { animateAmountAndNotify(it, onBlobAnimationEnded, balance) },
    onAnimationEnded = { animateAmountAndNotify(it, onBlobAnimationEnded, balance) }
)
