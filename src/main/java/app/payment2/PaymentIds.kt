package app.payment2

import ro.quarevio.store.R

/** View ids of the payment options screen's rows, as their bindings look them up. */
object PaymentIds {
    @JvmField val addCardImage = R.id.add_card_image
    @JvmField val addCardTitle = R.id.add_card_title
}
