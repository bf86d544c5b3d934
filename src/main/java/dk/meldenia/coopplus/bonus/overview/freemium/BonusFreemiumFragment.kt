/*
 * Freemium bonus screen: the fragment is injected and bound on attach and uses the bonus module.
 * As BonusFreemiumListener, it moves the pager to the selected page and then asks for a fresh
 * layout pass.
 */
package dk.meldenia.coopplus.bonus.overview.freemium

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import ic.BonusFreemiumViewModel
import javax.inject.Inject
import ke.Module
import lk.ViewModelProvider
import ob.BonusLayoutIds
import ob.FragmentModules
import ob.Tags
import wb.BonusFreemiumBinding
import za.Injector

class BonusFreemiumFragment : ArchFragment<BonusFreemiumViewModel, BonusFreemiumBinding>(), BonusFreemiumViewModel.BonusFreemiumListener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<BonusFreemiumViewModel>

    override val module: Module
        get() = FragmentModules.bonusModule()

    override fun onPageSelected(position: Int) {
        binding.pager.setCurrentItem(position)
        binding.pager.requestLayout()
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // The lambda reads viewModelProvider only when it is invoked, unlike the bound references
        // in the other fragments. Injection still comes first in case bindViewModel calls it right
        // away.
        bindViewModel(BonusLayoutIds.bonusFreemium, Tags.viewModel, { viewModelProvider.get() })
        super.onAttach(context)
    }
}
