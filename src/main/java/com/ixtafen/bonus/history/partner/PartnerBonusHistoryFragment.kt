/*
 * Shows the partner bonus history screen with a toolbar and recycler list, and builds its
 * BonusListViewModel from the injected provider during attach. It also implements the view model's
 * cancelled-count listener, resizing the recycler's item cache to each reported count.
 */
package com.ixtafen.bonus.history.partner

import android.content.Context
import app.di.factories.BonusListViewModel
import com.ixtafen.core.arch.BaseFragment
import app.binding2.RecyclerToolbarBinding
import javax.inject.Provider
import app.store.contract.Injector
import javax.inject.Inject
import app.databinding.BR
import resources.BonusViewIds
import resources.TrackingPages
import app.menu.model.TrackingPage

class PartnerBonusHistoryFragment : BaseFragment<BonusListViewModel, RecyclerToolbarBinding>(),
    BonusListViewModel.CancelledCountListener {

    @Inject
    lateinit var viewModelProvider: Provider<BonusListViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        createViewModel(BonusViewIds.partnerHistory, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSubScreen(): Boolean {
        return true
    }

    override val trackingInfo: TrackingPage
        get() = TrackingPages.Pages.partnerHistory()

    override fun onCountChanged(count: Int) {
        // Each reported count becomes the number of item views the recycler keeps cached; calling
        // this while binding is null throws.
        binding!!.recyclerView.setItemViewCacheSize(count)
    }
}
