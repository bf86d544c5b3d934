package bonusfeature

import ro.quarevio.store.R

/**
 * String ids of the freemium bonus overview (bonus.freemium.BonusFreemiumViewModel): its device
 * binding confirmation and the texts of the way to the membership target.
 */
object StringIds {
    @JvmField val deviceBindingHeader = R.string.bonus_freemium_device_binding_title
    @JvmField val deviceBindingMessage = R.string.bonus_freemium_device_binding_message
    @JvmField val deviceBindingPositive = R.string.bonus_freemium_device_binding_positive
    @JvmField val deviceBindingNegative = R.string.bonus_freemium_device_binding_negative
    @JvmField val missingAmount = R.string.bonus_freemium_missing_amount
    @JvmField val missingAmountReached = R.string.bonus_freemium_missing_amount_reached
    @JvmField val progressNotStarted = R.string.bonus_freemium_progress_not_started
    @JvmField val progressRemaining = R.string.bonus_freemium_progress_remaining
    @JvmField val progressTargetReached = R.string.bonus_freemium_progress_target_reached
}
