package app.blob

import app.resources2.BlobView
import kotlin.random.Random

/**
 * Rotates the blob to a random angle in [0, 360) each start, and counts the balance up to [amount].
 */
internal fun animateRotation(blobView: BlobView, amount: Float) = with(blobView) {
    binding.amountText.setTargetAmount(amount)
    binding.animationView.rotation = Random.nextInt(0, 360).toFloat()
}

internal fun animateAmountAndNotify(
    blobView: BlobView,
    onEnded: () -> Unit,
    amount: Float
) = with(blobView) {
    // Sets the amount directly, so the shown value is final even if counting was cut short.
    binding.amountText.amount = amount
    onEnded()
}
