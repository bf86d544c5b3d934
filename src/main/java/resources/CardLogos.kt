package resources

import ro.quarevio.store.R

/**
 * Resource ids of this feature, named for the places that read them.
 */
object CardLogos {
    @JvmField val DANKORT = R.drawable.card_logo_dankort
    @JvmField val JCB = R.drawable.card_logo_jcb
    @JvmField val MAESTRO = R.drawable.card_logo_maestro
    @JvmField val MASTERCARD = R.drawable.card_logo_mastercard
    @JvmField val UNKNOWN_CARD_BIG_LOGO = R.drawable.card_logo_unknown_big
    @JvmField val UNKNOWN_CARD_LOGO = R.drawable.card_logo_unknown
    @JvmField val VISA_ELECTRON = R.drawable.card_logo_visa_electron
}
