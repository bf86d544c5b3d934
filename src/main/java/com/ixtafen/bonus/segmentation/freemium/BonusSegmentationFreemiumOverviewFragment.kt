/*
 * Shows the freemium segmentation overview screen with a toolbar. On attach it injects its
 * provider and creates a ToolbarBubbleViewModel under the segmentationFreemium view id.
 */
package com.ixtafen.bonus.segmentation.freemium

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import app.binding2.ToolbarBinding
import injection.ToolbarBubbleViewModel
import javax.inject.Provider
import app.store.contract.Injector
import javax.inject.Inject
import app.databinding.BR
import resources.BonusViewIds

class BonusSegmentationFreemiumOverviewFragment : BaseFragment<ToolbarBubbleViewModel, ToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ToolbarBubbleViewModel>

    override fun onAttach(context: Context) {
        // Injection comes first, because the lateinit viewModelProvider is read on the next line.
        Injector.inject(this, context)
        createViewModel(BonusViewIds.segmentationFreemium, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
