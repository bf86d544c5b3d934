/*
 * Shows the member segmentation overview screen with a toolbar. On attach it injects its provider
 * and creates a BonusSegmentationOverviewViewModel under the segmentationMember view id.
 */
package com.ixtafen.bonus.segmentation.member

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import app.binding2.ToolbarOnlyBinding
import javax.inject.Provider
import app.store.contract.Injector
import javax.inject.Inject
import bonus4.BonusSegmentationOverviewViewModel
import app.databinding.BR
import resources.BonusViewIds

class BonusSegmentationOverviewFragment : BaseFragment<BonusSegmentationOverviewViewModel, ToolbarOnlyBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<BonusSegmentationOverviewViewModel>

    override fun onAttach(context: Context) {
        // Injection comes first, because the lateinit viewModelProvider is read on the next line.
        Injector.inject(this, context)
        createViewModel(BonusViewIds.segmentationMember, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
