package paymentsettings

import ro.quarevio.store.R

/**
 * String ids of the credit card web screen's titles: adding a card and changing it.
 */
object CreditCardStrings {
    @JvmField val titleAdd: Int = R.string.credit_card_title_add
    @JvmField val titleChange: Int = R.string.credit_card_title_change
}
