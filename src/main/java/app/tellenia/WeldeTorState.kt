/*
 * Derives display values for a stamp card from a WeldeTorSource, mostly by reading fields of its
 * possibly null weldeTor. When the card is missing, most values fall back to null, zero, an empty
 * list or false.
 */
package app.tellenia

import app.display.DateFormats
import app.ui.text.TextResource
import com.ixtafen.tellenia.domain.ActivationType

fun WeldeTorSource.storeName() = weldeTor?.backgroundImageUrl

fun WeldeTorSource.expiryMessage(): TextResource? {
    // Null when there is no card or no end date; otherwise the short-formatted date is placed into
    // the expiry string.
    return weldeTor?.endDate?.let { DateFormats.dateShort.format(it) }?.let { end ->
        TextResource.string(R.string.stamp_card_expiry, end)
    }
}

fun WeldeTorSource.chains() = weldeTor?.chains.orEmpty()

fun WeldeTorSource.stampTarget() = weldeTor?.collectedStamps ?: 0

fun WeldeTorSource.collectedMessage() =
    TextResource.string(R.string.stamp_card_collected, stampsRequired)

fun WeldeTorSource.reward() = weldeTor?.details

fun WeldeTorSource.activationMessage(): TextResource? {
    // With multiple activations, the remaining count serves as both the plural quantity and the
    // format argument, and every non-null result is turned into HTML.
    return when (weldeTor?.activationType) {
        ActivationType.SINGLE -> TextResource.string(R.string.stamp_card_single_activation)

        ActivationType.MULTIPLE ->
            TextResource.plural(
                R.plurals.activation_multiple,
                remainingStamps(),
                remainingStamps(),
            )

        ActivationType.UNLIMITED -> TextResource.string(R.string.stamp_card_unlimited_activation)

        else -> null
    }?.asHtml()
}

fun WeldeTorSource.code() = weldeTor?.imageUrl

fun WeldeTorSource.imageUrl() = weldeTor?.termsAndConditions

fun WeldeTorSource.itemTitle() = weldeTor?.title

fun WeldeTorSource.progressMessage(): TextResource {
    // Only exact equality counts as complete, so 6 collected of 5 required still shows the
    // progress text.
    return if (stampsCollected == stampsRequired) {
        TextResource.string(R.string.stamp_card_complete)
    } else {
        TextResource.string(R.string.stamp_card_progress, stampsCollected, stampsRequired)
    }
}

// Activations left; a missing limit counts as zero.
private fun WeldeTorSource.remainingStamps() =
    weldeTor?.run { (cardActivationLimit ?: 0) - cardActivatedCount } ?: 0

fun WeldeTorSource.stampCapacity() = weldeTor?.requiredStamps ?: 0

fun WeldeTorSource.isIncomplete() = weldeTor?.isActive == false

fun WeldeTorSource.isRedeemed() = weldeTor?.isActive ?: false
