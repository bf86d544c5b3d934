package app.sandbox

import ro.quarevio.store.R

/**
 * The sandbox hint screen's texts, under the names its presenter reads them by.
 */
object StringIds {
    val hintTitle: Int = R.string.sandbox_hint_title
    val hintMessage: Int = R.string.sandbox_hint_message
    val hintLeftAction: Int = R.string.sandbox_hint_left_action
    val hintRightAction: Int = R.string.sandbox_hint_right_action
}
