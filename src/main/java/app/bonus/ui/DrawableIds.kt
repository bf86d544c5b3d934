package app.bonus.ui

import ro.quarevio.store.R

/** The bonus progress card's image: still, and animated once the bonus level is reached. */
object DrawableIds {
    @JvmField val bonusStatic = R.drawable.bonus_progress_static
    @JvmField val bonusAnimated = R.drawable.bonus_progress_animated
}
