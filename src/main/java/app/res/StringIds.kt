package app.res

import ro.quarevio.store.R as AppR

/**
 * String ids of the bonus progress cards: D-J for users who are not members, L-R for members
 * (S, the subtitle, is shared).
 */
object StringIds {
    @JvmField val D = AppR.string.bonus_progress_title
    @JvmField val S = AppR.string.bonus_progress_subtitle
    @JvmField val H = AppR.string.bonus_progress_none
    @JvmField val F = AppR.string.bonus_progress_zero
    @JvmField val E = AppR.string.bonus_progress_below_target
    @JvmField val G = AppR.string.bonus_progress_above_target
    @JvmField val J = AppR.string.bonus_progress_completed
    @JvmField val L = AppR.string.bonus_progress_member_title
    @JvmField val P = AppR.string.bonus_progress_member_none
    @JvmField val N = AppR.string.bonus_progress_member_zero
    @JvmField val M = AppR.string.bonus_progress_member_below_target
    @JvmField val O = AppR.string.bonus_progress_member_above_target
    @JvmField val R = AppR.string.bonus_progress_member_completed
}
