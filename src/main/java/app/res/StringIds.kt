package app.res

import ro.quarevio.store.R as AppR

/**
 * String ids of the bonus progress cards: D-J for users who are not members, L-R for members
 * (S, the subtitle, is shared); the bonus details screens' title and row labels, and the partner
 * history's section texts.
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

    @JvmField val statementTitle = AppR.string.bonus_details_title
    @JvmField val titleDefault = AppR.string.bonus_details_title
    @JvmField val titleCancelled = AppR.string.bonus_details_title_cancelled
    @JvmField val labelTo = AppR.string.bonus_details_to
    @JvmField val labelFrom = AppR.string.bonus_details_from
    @JvmField val labelAmount = AppR.string.bonus_details_amount
    @JvmField val labelReference = AppR.string.bonus_details_reference
    @JvmField val labelDetails = AppR.string.bonus_details_details
    @JvmField val labelId = AppR.string.bonus_details_id
    @JvmField val labelType = AppR.string.bonus_details_type
    @JvmField val labelCreated = AppR.string.bonus_details_created
    @JvmField val labelState = AppR.string.bonus_details_state
    @JvmField val labelCancelled = AppR.string.bonus_details_cancelled
    @JvmField val cancelledAtFormat = AppR.string.bonus_details_cancelled_at
    @JvmField val labelBalance = AppR.string.bonus_details_balance
    @JvmField val balanceInfo = AppR.string.bonus_details_balance_info
    @JvmField val showCancelled = AppR.string.bonus_history_show_cancelled
    @JvmField val hideCancelled = AppR.string.bonus_history_hide_cancelled
    @JvmField val noItems = AppR.string.bonus_history_no_items

    // The account bonus history's title (q; with segmentation: Q for members, I for others) and
    // its month headers' text for a month without statements (K members, C others).
    @JvmField val q = AppR.string.bonus_history_title
    @JvmField val Q = AppR.string.bonus_history_title_member
    @JvmField val I = AppR.string.bonus_history_title_freemium
    @JvmField val K = AppR.string.bonus_history_month_empty_member
    @JvmField val C = AppR.string.bonus_history_month_empty
}
