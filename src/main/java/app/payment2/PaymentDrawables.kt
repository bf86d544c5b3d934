package app.payment2

import ro.quarevio.store.R

/** The payment method row's trailing icon: expandable (opens the method selector) or not. */
object PaymentDrawables {
    @JvmField val expandableIcon = R.drawable.ic_payment_method_expand
    @JvmField val defaultIcon = R.drawable.ic_payment_method_check
}
