/*
 * Ticket selection screen built on the base selection model, with campaign content as its payload
 * type. Each activation loads the ticket's details with the campaign content parser, passes them
 * to the base class, and registers a back-press handler. Campaigns are grouped by the chain that
 * SlotPosition reports, and campaigns without a chain are left out. Choosing a campaign opens its
 * coupon and removes this screen from the back stack.
 */
package app.tickets

import androidx.navigation.NavOptions
import app.campaigns.CampaignItemViewModel
import app.di2.DialogManager
import app.offers.navigation.OffersNavigator
import app.ticket.select.BaseTicketSelectionViewModel
import app.ui.text.Strings
import app.coupons.Campaign
import com.ixtafen.stores.domain.Chain
import campaign.CampaignContent
import campaign.CampaignContentParser
import content.SlotPosition
import currency.CurrencyProvider
import dependencies.GetTicketByIdUseCase
import dependencies.GetTicketForCampaignUseCase
import factories.services.ColorResources
import ro.quarevio.store.R
import javax.inject.Inject

class TicketSelectionViewModel @Inject constructor(getTicketByIdUseCase: GetTicketByIdUseCase,
                               selectCampaignForTicketUseCase: GetTicketForCampaignUseCase,
                               dialogManager: DialogManager,
                               stringResources: Strings,

                               private val campaignContentParser: CampaignContentParser,
                               private val currencyProvider: CurrencyProvider,
                               private val colorResources: ColorResources,
                               private val navigator: OffersNavigator) : BaseTicketSelectionViewModel<CampaignContent>(getTicketByIdUseCase, selectCampaignForTicketUseCase, dialogManager, stringResources) {

  override fun getBaseLayoutResId() = colorResources.getColorCompat(R.attr.colorGamesBackground)

  override fun groupCampaignsByChain(campaigns: List<Campaign<CampaignContent>>): Map<Chain, List<Campaign<CampaignContent>>> {
    // The null filter runs first, so the !! in groupBy cannot fail. getChain is called twice per
    // kept campaign.
    return campaigns
        .filter { SlotPosition.getChain(it) != null }
        .groupBy { SlotPosition.getChain(it)!! }
  }

  override fun onCampaignSelected(couponId: String) {
    // With inclusive popUpTo, the selection screen itself is popped, so going back from the coupon
    // skips it.
    val navOptions = NavOptions.Builder().setPopUpTo(R.id.ticketSelectionScreen, true).build()
    navigator.openCoupon(couponId, navOptions)
  }

  override fun navigateBack() = navigator.navigateBack()

  override fun activate() {
    super.activate()
    // The load is cancelled when the model goes inactive and runs again on every activate.
    launchUntilOnInactive({
              val ticketData = loadTicketDetails(ticketId, campaignContentParser)

              onTicketLoaded(ticketData)
            },
            { handleError(it, "Error while loading ticket", true) })
    // A back-press handler is registered on each activation and routed to the base class's
    // handling.
    navigator.registerBackPressedListener {
      handleBackPressed()
    }
  }

  override fun createCampaignItem(campaign: Campaign<CampaignContent>): CampaignItemViewModel {
    // The item receives the campaign's current selection state and refreshCampaignSelection as its
    // callback, so toggling an item goes back through the base class.
    return CampaignItemViewModel(campaign, campaign.isSelected(), ::refreshCampaignSelection, currencyProvider)
  }
}
