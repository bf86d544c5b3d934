package app.gifts

import ro.quarevio.store.R

/**
 * The voucher screens' texts, read like an R class (from Kotlin and from the Java bindings): the
 * dialog and info texts, and the transition-name formats (each takes the voucher id) that the
 * voucher list row and the details screen share for their shared elements.
 */
object Strings {
    @JvmField val replace_voucher_dialog_title: Int = R.string.replace_voucher_dialog_title
    @JvmField val replace_voucher_dialog_confirm: Int = R.string.replace_voucher_dialog_confirm
    @JvmField val replace_voucher_dialog_cancel: Int = R.string.replace_voucher_dialog_cancel
    @JvmField val use_in_stores_text: Int = R.string.use_in_stores_text
    @JvmField val use_in_stores_link: Int = R.string.use_in_stores_link
    @JvmField val description_template: Int = R.string.description_template
    @JvmField val description_fallback_template: Int = R.string.description_fallback_template

    /** The gift unwrap screen's texts (its status, button and name lines). */
    @JvmField val wiggle_animation: Int = R.string.gift_wiggle_animation
    @JvmField val unwrap_animation: Int = R.string.gift_unwrap_animation
    @JvmField val end_animation: Int = R.string.gift_end_animation

    @JvmField val action: Int = R.string.voucher_transition_action
    @JvmField val avatar: Int = R.string.voucher_transition_avatar
    @JvmField val cover: Int = R.string.voucher_transition_cover
    @JvmField val hero: Int = R.string.voucher_transition_hero
    @JvmField val icon: Int = R.string.voucher_transition_icon
    @JvmField val logo: Int = R.string.voucher_transition_logo
    @JvmField val name: Int = R.string.voucher_transition_name
    @JvmField val secondary: Int = R.string.voucher_transition_secondary
    @JvmField val title: Int = R.string.voucher_transition_title
}
