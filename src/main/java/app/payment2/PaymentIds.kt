package app.payment2

import ro.quarevio.store.R

/** View ids of the payment options screen's rows and of the external method selector, as their bindings look them up. */
object PaymentIds {
    @JvmField val addCardImage = R.id.add_card_image
    @JvmField val addCardTitle = R.id.add_card_title
    @JvmField val selectorContainer = R.id.external_method_selector_container
    @JvmField val selectorEmptyText = R.id.external_method_selector_empty
}
