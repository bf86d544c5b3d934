/*
 * Wraps a campaign with its payload into a selectable list item. The title, subtitle, formatted
 * price and discount are read once in init and kept in fields, and the getters only return those
 * fields. A null title or subtitle becomes an empty string. The selection flag and the click
 * listener are passed to CampaignItem.
 */
package app.campaigns

import app.ui.amount.AmountUi
import app.ui.amount.toAmountUi
import app.coupons.Campaign
import app.coupons.Discount
import app.selection.CampaignItem
import currency.CurrencyProvider
import campaign.CampaignContent as CampaignPayload

class CampaignItemViewModel(
        campaign: Campaign<CampaignPayload>,
        isSelected: Boolean,
        onClickListener: Function1<Campaign<CampaignPayload>, Unit>,
        private val currencyProvider: CurrencyProvider
) : CampaignItem<CampaignPayload>(campaign, isSelected, onClickListener) {

    fun getReward(): Discount? {
        return reward
    }

    private val subtitle: String
    fun getSubtitle(): String {
        return subtitle
    }

    fun getPrice(): AmountUi {
        return priceFormatter
    }

    private val title: String
    fun getTitle(): String {
        return title
    }

    private val priceFormatter: AmountUi
    private val reward: Discount?

    init {
        title = campaign.campaignContent.title ?: ""
        val subtitleText: String? = campaign.campaignContent.subtitle
        subtitle = subtitleText ?: ""
        // The price is converted to an AmountUi once, with the injected currency provider, so
        // later currency changes are not reflected in this item.
        priceFormatter = campaign.price.toAmountUi(currencyProvider)
        reward = campaign.discount
    }
}
