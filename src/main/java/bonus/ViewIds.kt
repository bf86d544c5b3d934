package bonus

import ro.quarevio.store.R

/**
 * View ids of the bonus layouts, named as the bonus bindings and views look them up.
 */
object ViewIds {
    @JvmField val messageText = R.id.messageText
}
