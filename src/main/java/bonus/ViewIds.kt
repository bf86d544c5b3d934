package bonus

import ro.quarevio.store.R

/**
 * View ids of the bonus layouts, named as the bonus bindings and views look them up.
 */
object ViewIds {
    @JvmField val messageText = R.id.messageText
    @JvmField val cardView = R.id.bonusCard
    @JvmField val progressView = R.id.bonusProgress
    @JvmField val avatarImage = R.id.bonusImage
}
