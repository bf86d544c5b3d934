package resources

import ro.quarevio.store.R

/** Animators of the bonus views. */
object AnimatorIds {
    @JvmField val cardStateAnimator = R.animator.bonus_card_state_animator
}
