package resources

import ro.quarevio.store.R

/** Drawables of the bonus overview: the summaries' icons and the progress card's image. */
object DrawableIds {
    @JvmField val bonusIcon = R.drawable.bonus_progress_static
    @JvmField val animatedBonusIcon = R.drawable.bonus_progress_animated
    @JvmField val partnerBonusIcon = R.drawable.bonus_partner_icon
}
