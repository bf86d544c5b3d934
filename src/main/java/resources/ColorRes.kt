package resources

import ro.quarevio.store.R

/** Theme colour attributes of the bonus views, named as they read them. */
object ColorRes {
    /** The freemium bonus filler's circle (BonusFiller). */
    @JvmField val bonusFill = R.attr.bonusFill
}
