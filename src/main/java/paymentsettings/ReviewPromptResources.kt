package paymentsettings

import ro.quarevio.store.R

/**
 * String ids of the payment card disclaimer that app.review.ReviewPrompt asks the member to confirm
 * (written from its caller).
 */
object ReviewPromptResources {
    @JvmField val TITLE_RES: Int = R.string.payment_card_disclaimer_title
    @JvmField val BODY_RES: Int = R.string.payment_card_disclaimer_body
    @JvmField val POSITIVE_RES: Int = R.string.payment_card_disclaimer_confirm
    @JvmField val NEGATIVE_RES: Int = R.string.payment_card_disclaimer_cancel
}
