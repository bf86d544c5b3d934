package app.tickets

import androidx.recyclerview.widget.RecyclerView
import app.campaigns.CampaignViewHolderFactory
import app.selection.CampaignListAdapter
import app.ticket.select.BaseTicketSelectionFragment
import javax.inject.Inject

/**
 * The ticket selection of the offers graph (destination ticketSelectionScreen, arguments
 * TicketSelectionFragmentArgs): the ticket's chains, then its campaigns, one to pick for the ticket.
 */
internal class TicketSelectionFragment : BaseTicketSelectionFragment<TicketSelectionViewModel>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<TicketSelectionViewModel>

    override fun buildViewModel(): TicketSelectionViewModel = viewModelProvider.get().also {
        it.ticketId = TicketSelectionFragmentArgs.fromBundle(requireArguments()).ticketId
    }

    override fun getRecyclerView(): RecyclerView = binding.itemList

    override fun createAdapter(): CampaignListAdapter = CampaignViewHolderFactory.create()
}
