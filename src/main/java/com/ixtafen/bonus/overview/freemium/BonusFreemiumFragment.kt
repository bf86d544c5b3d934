/*
 * Shows the freemium bonus overview list and tracks it as the freemium page. It builds its
 * BonusFreemiumViewModel from the injected provider on attach, and implements the view model's
 * position listener so that scroll requests move the list.
 */
package com.ixtafen.bonus.overview.freemium

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import app.binding2.ListScreenBinding
import bonus.freemium.BonusFreemiumViewModel
import javax.inject.Provider
import app.store.contract.Injector
import javax.inject.Inject
import app.databinding.BR
import resources.BonusViewIds
import resources.TrackingPages
import app.menu.model.TrackingPage

class BonusFreemiumFragment : BaseFragment<BonusFreemiumViewModel, ListScreenBinding>(),
    BonusFreemiumViewModel.PositionListener {

    @Inject
    lateinit var viewModelProvider: Provider<BonusFreemiumViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        // The lambda defers provider.get() until createViewModel invokes it, which is after
        // injection has run.
        createViewModel(BonusViewIds.freemiumOverview, BR.viewModel) { viewModelProvider.get() }
        super.onAttach(context)
    }

    override fun scrollToPosition(position: Int) {
        binding!!.list.scrollToPosition(position)
        // Asks for a fresh layout pass right after the jump; both calls throw if binding is null.
        binding!!.list.requestLayout()
    }

    override val trackingInfo: TrackingPage
        get() = TrackingPages.Pages.freemium()
}
