package app.blob

import app.resources2.LottieBlobAnimation

/**
 * The onMiddle and onEnd hooks both set the final amount and call onBlobAnimationEnded, so that
 * callback can fire more than once.
 */
internal class BalanceBlobView(
    balance: Float,
    fileName: String,
    onBlobAnimationStarted: (Function0<Unit>)? = null,
    onBlobAnimationEnded: Function0<Unit>
) : LottieBlobAnimation(
    animationFilePath = fileName,
    animationStartFrame = 0,
    animationMiddleFrame = 480,
    onStart = { it ->
        onBlobAnimationStarted?.invoke()
        animateRotation(it, balance)
    },
    onMiddle = { animateAmountAndNotify(it, onBlobAnimationEnded, balance) },
    onEnd = { animateAmountAndNotify(it, onBlobAnimationEnded, balance) }
)
