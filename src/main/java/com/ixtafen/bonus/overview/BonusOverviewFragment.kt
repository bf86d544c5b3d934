/*
 * Shows the bonus overview screen. On attach it injects its provider, creates a
 * BonusOverviewViewModel under the overview view id, and reports the overview tracking page.
 */
package com.ixtafen.bonus.overview

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import app.binding2.BonusMembersBinding
import javax.inject.Provider
import app.store.contract.Injector
import javax.inject.Inject
import bonus.overview.BonusOverviewViewModel
import app.databinding.BR
import resources.BonusViewIds
import resources.TrackingPages
import app.menu.model.TrackingPage

class BonusOverviewFragment : BaseFragment<BonusOverviewViewModel, BonusMembersBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<BonusOverviewViewModel>

    override fun onAttach(context: Context) {
        // Must precede createViewModel, since viewModelProvider is lateinit until injection fills
        // it.
        Injector.inject(this, context)
        createViewModel(BonusViewIds.overview, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage
        get() = TrackingPages.Pages.overview()
}
