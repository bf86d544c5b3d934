package app.blob

import app.resources2.BlobView
import kotlin.random.Random

/**
 * Rotates the blob to a random angle in [0, 360) each start.
 */
internal fun animateRotation(blobView: BlobView, amount: Float) = with(blobView) {
    binding.balanceView.apply {
        // Counting finishes 350 ms before the animation, e.g. 2000 → 1650 ms.
        balanceAnimationDuration = binding.animationView.duration - 350
        targetAmount = amount
    }
    binding.animationView.rotation = Random.nextInt(0, 360).toFloat()
}

internal fun animateAmountAndNotify(
    blobView: BlobView,
    onEnded: () -> Unit,
    amount: Float
) = with(blobView) {
    // Sets the amount directly, so the shown value is final even if counting was cut short.
    binding.balanceView.amount = amount
    onEnded()
}
