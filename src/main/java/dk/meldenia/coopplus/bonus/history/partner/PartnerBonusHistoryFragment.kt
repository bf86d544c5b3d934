/*
 * Partner bonus-history screen: on attach the fragment is injected and then bound to its view
 * model, and it uses the partner module and keeps the bottom navigation visible. As the view
 * model's PartnerBonusListener, it turns each onPageSelected call into a move of the binding's
 * pager.
 */
package dk.meldenia.coopplus.bonus.history.partner

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import ec.PartnerBonusHistoryViewModel
import javax.inject.Inject
import ke.Module
import lk.ViewModelProvider
import ob.BonusLayoutIds
import ob.FragmentModules
import ob.Tags
import wb.PartnerBonusHistoryBinding
import za.Injector

class PartnerBonusHistoryFragment : ArchFragment<PartnerBonusHistoryViewModel, PartnerBonusHistoryBinding>(), PartnerBonusHistoryViewModel.PartnerBonusListener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<PartnerBonusHistoryViewModel>

    override val module: Module
        get() = FragmentModules.partnerModule()

    /**
     * The position is passed to the pager unchanged, with no range check here.
     */
    override fun onPageSelected(position: Int) {
        binding.pager.setCurrentItem(position)
    }

    override fun onAttach(context: Context) {
        // Injection comes first because viewModelProvider::get dereferences the lateinit provider
        // as soon as the reference is created.
        Injector.inject(this)
        bindViewModel(BonusLayoutIds.partnerBonusHistory, Tags.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val isBottomNavVisible: Boolean
        get() = true
}
