package app.selection

import app.coupons.Campaign
import app.menu2.DiffItem

abstract class CampaignItem<T>(
    private val campaign: Campaign<T>,
    val isSelected: Boolean,
    private val onClickListener: (Campaign<T>) -> Unit
) : DiffItem {

    /**
     * Matches any CampaignItem regardless of its concrete subclass, as long as the campaigns and
     * selection states are equal.
     */
    override fun hasSameContentAs(other: DiffItem) = other is CampaignItem<*>
        && campaign == other.campaign && isSelected == other.isSelected

    override fun isSameItemAs(other: DiffItem) = other is CampaignItem<*>
        && campaign == other.campaign

    /**
     * Passes the campaign, not the item, so the listener never sees selection state.
     */
    fun performClick() = onClickListener.invoke(campaign)
}
