/*
 * Bonus overview screen: on attach the fragment is injected, binds its view model to the overview
 * layout, and takes its dependencies from the bonus module.
 */
package dk.meldenia.coopplus.bonus.overview

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import gc.BonusOverviewViewModel
import javax.inject.Inject
import ke.Module
import lk.ViewModelProvider
import ob.BonusLayoutIds
import ob.FragmentModules
import ob.Tags
import wb.BonusOverviewBinding
import za.Injector

class BonusOverviewFragment : ArchFragment<BonusOverviewViewModel, BonusOverviewBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<BonusOverviewViewModel>

    override val module: Module
        get() = FragmentModules.bonusModule()

    override fun onAttach(context: Context) {
        // This fills viewModelProvider, and the bound reference on the next line reads it
        // immediately, so these two lines cannot swap.
        Injector.inject(this)
        bindViewModel(BonusLayoutIds.bonusOverview, Tags.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
