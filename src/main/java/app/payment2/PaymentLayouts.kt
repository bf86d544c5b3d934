package app.payment2

import ro.quarevio.store.R

/** The external method selector's row layout (ListItemBinding inflates it). */
object PaymentLayouts {
    @JvmField val listItem = R.layout.payment_external_method_item
}
