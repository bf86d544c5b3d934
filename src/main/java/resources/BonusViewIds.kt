/*
 * Layout resource ids as @JvmField ints under two naming schemes: short names first, then names
 * that follow the layout files. Many layouts appear under two fields, so each pair holds the same
 * id and points at the same file. A renamed layout needs updating in both places.
 */
package resources

import ro.quarevio.store.R

/**
 * Layout ids of the bonus screens, named as the bonus fragments read them.
 */
object BonusViewIds {
    /**
     * Both fields point at bonus_progress_info_fragment, so either name gives the same id.
     */
    @JvmField val progressInfo = R.layout.bonus_progress_info_fragment
    @JvmField val bonusProgressInfoFragment = R.layout.bonus_progress_info_fragment
    @JvmField val details = R.layout.statement_details_screen
    @JvmField val accountHistory = R.layout.bonus_history_screen
    @JvmField val partnerHistory = R.layout.bonus_partner_history_screen
    @JvmField val summary = R.layout.bonus_summary_view
    @JvmField val overview = R.layout.bonus_overview_screen
    /**
     * progressMember, summary, details, bonusFiller and progressFreemium have no twin in the
     * second group below.
     */
    @JvmField val progressMember = R.layout.bonus_progress_member_view
    @JvmField val byMonthItem = R.layout.bonus_by_month_item
    @JvmField val byCategoryItem = R.layout.bonus_by_category_item
    @JvmField val segmentationMember = R.layout.bonus_segmentation_overview_screen
    @JvmField val segmentationFreemium = R.layout.bonus_segmentation_freemium_overview_screen
    @JvmField val balanceItem = R.layout.bonus_header_item
    @JvmField val benefitsListItem = R.layout.bonus_benefits_list_item
    @JvmField val benefitItem = R.layout.bonus_benefit_item
    @JvmField val freemiumOverview = R.layout.bonus_freemium_screen
    @JvmField val bonusFiller = R.layout.bonus_filler
    @JvmField val progressFreemium = R.layout.bonus_progress_freemium
    // The bonus module's binder mapper's names (com.ixtafen.bonus.DataBinderMapperImpl).
    @JvmField val bonusBenefitItem = R.layout.bonus_benefit_item
    /**
     * Each field from here repeats a layout of the first group; for example, bonusBenefitsListItem
     * equals benefitsListItem.
     */
    @JvmField val bonusBenefitsListItem = R.layout.bonus_benefits_list_item
    @JvmField val bonusByCategoryItem = R.layout.bonus_by_category_item
    @JvmField val bonusByMonthItem = R.layout.bonus_by_month_item
    @JvmField val bonusFreemiumScreen = R.layout.bonus_freemium_screen
    @JvmField val bonusHeaderItem = R.layout.bonus_header_item
    @JvmField val bonusHistoryScreen = R.layout.bonus_history_screen
    @JvmField val bonusOverviewScreen = R.layout.bonus_overview_screen
    @JvmField val bonusPartnerHistoryScreen = R.layout.bonus_partner_history_screen
    @JvmField val bonusSegmentationFreemiumOverviewScreen = R.layout.bonus_segmentation_freemium_overview_screen
    @JvmField val bonusSegmentationOverviewScreen = R.layout.bonus_segmentation_overview_screen
    /**
     * The only layout in this object with no short-name counterpart above.
     */
    @JvmField val listItemBonusProgress = R.layout.list_item_bonus_progress
}
