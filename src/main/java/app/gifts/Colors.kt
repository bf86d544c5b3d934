package app.gifts

import ro.quarevio.store.R

/**
 * Background colours of a voucher by campaign type; a voucher without an image shows its colour.
 */
object Colors {
    @JvmField
    val basic: Int = R.color.voucher_campaign_basic

    @JvmField
    val product: Int = R.color.voucher_campaign_product

    @JvmField
    val link_text: Int = R.color.voucher_link_text

    /** Shown in the voucher image while it loads or when it has none. */
    @JvmField
    val CACHE: Int = R.color.voucher_image_placeholder

    /** Background of the gift unwrap screen. */
    @JvmField
    val unwrap_background: Int = R.color.gift_unwrap_background
}
