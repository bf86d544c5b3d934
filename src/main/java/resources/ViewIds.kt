package resources

import ro.quarevio.store.R

/** View ids of the bonus summary view (bonus_summary_view), named as BonusSummaryView reads them. */
object ViewIds {
    @JvmField val bonusSummaryIcon = R.id.bonusSummaryIcon
    @JvmField val bonusSummaryText = R.id.bonusSummaryText
    @JvmField val bonusSummaryBalance = R.id.bonusSummaryBalance

    // The bonus progress card of the overview (bonus_progress_member_view, BonusProgressMemberView).
    @JvmField val bonusHeader = R.id.bonusHeader
    @JvmField val bonusProgressTitle = R.id.bonusProgressTitle
    @JvmField val bonusImage = R.id.bonusImage
    @JvmField val missingBonusCardHolder = R.id.missingBonusCardHolder
    @JvmField val missingBonusLoading = R.id.missingBonusLoading
    @JvmField val bonusProgress = R.id.bonusProgress
    @JvmField val bonusCard = R.id.bonusCard

    // The views with ids but no binding of the bonus overview (bonus_overview_screen).
    @JvmField val firstLabel = R.id.bonusOverviewFirstLabel
    @JvmField val firstDivider = R.id.bonusOverviewFirstDivider
    @JvmField val secondLabel = R.id.bonusOverviewSecondLabel
    @JvmField val secondDivider = R.id.bonusOverviewSecondDivider
    @JvmField val firstImage = R.id.bonusOverviewFirstImage
    @JvmField val secondImage = R.id.bonusOverviewSecondImage

    // A month of the overview's graph (bonus_by_month_item).
    @JvmField val contentLayout = R.id.bonusMonthContent

    // The freemium overview's filler (bonus_filler, BonusFiller) and progress (bonus_progress_freemium).
    @JvmField val fillImage = R.id.fillImage
    @JvmField val animationBackground = R.id.animationBackground
    @JvmField val price = R.id.price
    @JvmField val description = R.id.description
    @JvmField val progress = R.id.progress
    @JvmField val text = R.id.text
}
