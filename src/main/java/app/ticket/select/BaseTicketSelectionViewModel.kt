/*
 * Drives a two-step choice, first a store chain and then one of its campaigns, for a ticket, and
 * hands the resulting ticket id to the subclass. A subclass loads the ticket through
 * loadTicketDetails and passes it to onTicketLoaded. It also supplies the chain grouping, the
 * campaign rows, the step after selection and navigation. showChains and showCampaigns skip any
 * step with exactly one option, and a step with no options ends in an error dialog and navigation
 * back. The selected chain, the selected campaign and the cached lists are shared state that every
 * re-render reads, and the bound fields push each change to the layout.
 */
package app.ticket.select

import app.arch.rx.toDisplayError
import app.databinding.BR
import app.coupon2.R
import app.coupon2.ThemeIds
import app.coupons.Campaign
import app.coupons.ContentConverter
import app.coupons.Ticket
import app.di2.DialogManager
import app.menu2.DiffItem
import app.selection.CampaignItem
import app.selection.ChainItem
import app.ui.text.Strings
import com.ixtafen.stores.domain.Chain
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import dependencies.GetTicketByIdUseCase
import dependencies.GetTicketForCampaignUseCase
import logging.AppLogger

abstract class BaseTicketSelectionViewModel<CampaignContent>(
    private val getTicketByIdUseCase: GetTicketByIdUseCase,
    private val selectCampaignForTicketUseCase: GetTicketForCampaignUseCase,
    private val dialogManager: DialogManager,
    private val stringResources: Strings
) : BaseViewModel<Any>() {
    /**
     * Must be set before a campaign is selected, since selectCampaign reads it; reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var ticketId: String
    private var selectedChain: Chain? = null
    private var selectedCampaign: Campaign<CampaignContent>? = null

    var toolbarTitle: String by bindField("", BR.toolbarTitle)
        protected set

    var confirmationButtonText: String by bindField("", BR.confirmationButtonText)
        protected set

    var description: String by bindField("", BR.description)
        protected set

    var isConfirmationBtnEnabled: Boolean by bindField(false, BR.confirmationEnabled)
        private set

    var items: List<DiffItem> by bindFields(emptyList(), BR.items, BR.w)
        protected set

    var isInProgress: Boolean by bindFields(false, BR.inProgress, BR.w)
        protected set

    /**
     * Both step flags share the backAction binding id, so changing either one also refreshes that
     * binding.
     */
    private var showChainSelectionUI: Boolean by bindField(false, BR.backAction)

    private var showCampaignSelectionUI: Boolean by bindField(false, BR.backAction)

    /**
     * Filled once per loaded ticket; a chain missing from it resolves to an empty campaign list.
     */
    private var chainCampaignMap: Map<Chain, List<Campaign<CampaignContent>>> = emptyMap()
    private var chains: List<Chain> = emptyList()
    private var campaigns: List<Campaign<CampaignContent>> = emptyList()

    // A back action is only offered while both selection steps are on screen
    fun getBackAction(): (() -> Unit)? = if (isSelectionUiShown()) {
        { handleBackPressed() }
    } else null

    /**
     * Logs first, then shows the dialog. Navigation back, when requested, runs only after the
     * dialog emits. The subscription is disposed when the view model goes inactive.
     */
    fun handleError(throwable: Throwable, message: String? = null, navigateBack: Boolean = false) {
        AppLogger.error(throwable, message.orEmpty())

        val disposable = dialogManager.showError(throwable.toDisplayError())
            .subscribe {
                if (navigateBack) {
                    navigateBack()
                }
            }
        disposable.disposeOnInactive()
    }

    protected fun onTicketLoaded(ticket: Ticket<CampaignContent>) {
        chainCampaignMap = groupCampaignsByChain(ticket.campaigns)
        showChains(chainCampaignMap.keys.toList())
    }

    protected abstract fun groupCampaignsByChain(campaigns: List<Campaign<CampaignContent>>): Map<Chain, List<Campaign<CampaignContent>>>

    /**
     * The finally block clears the progress flag on success and on failure alike; a thrown error
     * still propagates to the caller.
     */
    suspend fun loadTicketDetails(
        ticketId: String, parser: ContentConverter<CampaignContent>
    ): Ticket<CampaignContent> {
        return try {
            isInProgress = true
            getTicketByIdUseCase.findTicketById(
                ticketId = ticketId, parser = parser, isForced = false
            )
        } finally {
            isInProgress = false
        }
    }

    fun onConfirmationClick() {
        // Copied to a local so the null check smart-casts. Example: with two chains, tapping chain
        // A and confirming shows A's campaigns; after a campaign is marked through
        // refreshCampaignSelection, confirming again selects it. With nothing selected the confirm
        // flag is false, so the else branch only reports.
        val selectedChain = selectedChain
            when {
                selectedChain != null && selectedCampaign == null -> showCampaigns(getCampaignsForChain(selectedChain))
                selectedCampaign != null -> selectCampaign(selectedCampaign!!)
                else -> AppLogger.report(
                    IllegalStateException("On confirmation click, but conditions not handled")
                )
            }
    }

    protected abstract fun onCampaignSelected(ticketId: String)

    /**
     * Re-renders the whole chain list so the tapped chain's row shows as selected and the confirm
     * button turns on.
     */
    private fun onChainClicked(chain: Chain) {
        showChainSelection(chains, selectedChain = chain)
    }

    private fun selectCampaign(campaign: Campaign<CampaignContent>) {
        val campaignId = campaign.campaignId

        // Runs in a coroutine tied to the active lifecycle; a failure shows the error dialog
        // without navigating back. The id returned by the use case, not the property, is what
        // reaches onCampaignSelected.
        launchUntilOnInactive({
            val ticketId = selectCampaignForTicket(ticketId = ticketId, campaignId = campaignId)
            onCampaignSelected(ticketId)
        }, { error ->
            handleError(error, "Error selecting campaign: '$campaignId'")
        })
    }

    private suspend fun selectCampaignForTicket(ticketId: String, campaignId: String): String {
        return try {
            isInProgress = true
            selectCampaignForTicketUseCase.getTicketForCampaign(
                ticketId = ticketId, campaignId = campaignId
            )
        } finally {
            isInProgress = false
        }
    }

    private fun getCampaignsForChain(chain: Chain): List<Campaign<CampaignContent>> =
        chainCampaignMap[chain] ?: emptyList()

    /**
     * True only when there were more than one chain and more than one campaign; with a single
     * chain the chain step was skipped, so back leaves the screen instead.
     */
    private fun isSelectionUiShown() = showCampaignSelectionUI && showChainSelectionUI

    /**
     * With both steps shown, back returns to the chain list with the earlier chain still selected,
     * because showChains passes selectedChain along; otherwise it defers to navigateBack.
     */
    protected fun handleBackPressed(): Boolean =
        if (isSelectionUiShown()) resetToChainSelection() else navigateBack()

    /**
     * Unlike handleBackPressed, always leaves the screen whatever step is shown.
     */
    fun onBackPressed() {
        navigateBack()
    }

    abstract fun navigateBack(): Boolean

    private fun resetToChainSelection(): Boolean {
        selectedCampaign = null
        showCampaignSelectionUI = false
        showChains(chains)
        return true
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    open fun getBaseLayoutResId(): Int = 0

    fun getLayoutResId(): Int = ThemeIds.THEME_ID

    private fun showCampaigns(campaigns: List<Campaign<CampaignContent>>) {
        this@BaseTicketSelectionViewModel.campaigns = campaigns
        // Cleared first so the single-campaign and empty cases leave the campaign step marked as
        // not shown.
        showCampaignSelectionUI = false

        // Example: 3 campaigns show a list, 1 is selected at once without asking, and 0, which
        // includes a chain absent from chainCampaignMap, reports and navigates back after the
        // dialog.
        if (campaigns.size > 1) {
            showCampaignSelectionUI = true
            toolbarTitle = stringResources.getString(R.string.campaign_selection_title)
            confirmationButtonText = stringResources.getString(R.string.campaign_confirm_button)
            showCampaignSelection(campaigns)
        } else if (campaigns.size == 1) {
            selectCampaign(campaigns.first())
        } else {
            val exception = IllegalStateException("Campaigns list is empty")
            AppLogger.report(exception)
            handleError(exception, navigateBack = true)
        }
    }

    private fun showCampaignSelection(
        campaigns: List<Campaign<CampaignContent>>,
        selectedCampaign: Campaign<CampaignContent>? = null
    ) {
        isConfirmationBtnEnabled = selectedCampaign != null
        // Stored before the items are built because createCampaignItem may mark rows through
        // Campaign.isSelected, which reads this field.
        this.selectedCampaign = selectedCampaign
        description = stringResources.getString(R.string.campaign_selection_description)
        items = campaigns.map { campaign -> createCampaignItem(campaign) }
    }

    protected abstract fun createCampaignItem(campaign: Campaign<CampaignContent>): CampaignItem<CampaignContent>

    private fun showChains(chains: List<Chain>) {
        this.chains = chains
        showChainSelectionUI = false

        // Example: chains [A, B] show the chain list with any earlier choice kept, [A] goes
        // straight to A's campaigns, and [] reports and navigates back.
        if (chains.size > 1) {
            showChainSelectionUI = true
            toolbarTitle = stringResources.getString(R.string.chain_selection_title)
            confirmationButtonText = stringResources.getString(R.string.chain_confirm_button)
            showChainSelection(this.chains, selectedChain)
        } else if (chains.size == 1) {
            showCampaigns(getCampaignsForChain(chains.first()))
        } else {
            val exception = IllegalStateException("Chains list is empty")
            AppLogger.report(exception)
            handleError(exception, navigateBack = true)
        }
    }

    private fun showChainSelection(chains: Collection<Chain>, selectedChain: Chain?) {
        isConfirmationBtnEnabled = selectedChain != null
        // Must be set before mapping, since createChainItem marks rows through Chain.isSelected,
        // which compares against this field.
        this.selectedChain = selectedChain
        description = stringResources.getString(R.string.chain_selection_description)
        items = chains.map { chain -> createChainItem(chain) }
    }

    private fun createChainItem(chain: Chain): ChainItem {
        return ChainItem(
            chain,
            isSelected = chain.isSelected(),
            onClickListener = ::onChainClicked
        )
    }

    /**
     * Compares with equals against the stored selection, so a null selection matches no chain.
     */
    protected fun Chain.isSelected() = this == selectedChain

    protected fun Campaign<CampaignContent>.isSelected(): Boolean =
        this == selectedCampaign

    /**
     * Re-renders the cached campaigns of the current step with the given one marked and the
     * confirm button enabled.
     */
    protected fun refreshCampaignSelection(selectedCampaign: Campaign<CampaignContent>) {
        showCampaignSelection(campaigns, selectedCampaign)
    }
}
