/*
 * Base for fragments that show a campaign list in a RecyclerView with a toolbar binding.
 * Subclasses supply the view model, the RecyclerView and the adapter. onAttach injects
 * dependencies and creates the view model before calling super. onViewCreated wires the list.
 */
package app.ticket.select

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chain.ui.ToolbarLayoutBinding
import app.databinding.BR
import app.coupon2.CouponsLayoutIds
import app.selection.CampaignListAdapter
import app.selection.ChainSpacingDecoration
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector

internal abstract class BaseTicketSelectionFragment<VM : BaseTicketSelectionViewModel<*>> :
    BaseFragment<VM, ToolbarLayoutBinding>() {
    fun hasToolbar(): Boolean = true

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Injection comes first, so injected fields are already set when createViewModel runs.
        createViewModel(CouponsLayoutIds.ticketSelection, BR.viewModel, ::buildViewModel)
        super.onAttach(context)
    }

    protected abstract fun buildViewModel(): VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the subclass's RecyclerView must exist by then.
        getRecyclerView().apply {
            adapter = createAdapter()
            addItemDecoration(ChainSpacingDecoration(requireContext()))
            // With clipping off, children can draw into the padding and outside their bounds.
            clipChildren = false
            clipToPadding = false
        }
    }

    protected abstract fun getRecyclerView(): RecyclerView

    protected abstract fun createAdapter(): CampaignListAdapter

}
