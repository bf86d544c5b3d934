/*
 * Account bonus-history screen: on attach the fragment is injected and then bound to its view
 * model and layout, and it uses the account module and keeps the bottom navigation visible.
 */
package dk.meldenia.coopplus.bonus.history.account

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import dc.AccountBonusHistoryViewModel
import javax.inject.Inject
import ke.Module
import lk.ViewModelProvider
import ob.BonusLayoutIds
import ob.FragmentModules
import ob.Tags
import wb.AccountBonusHistoryBinding
import za.Injector

class AccountBonusHistoryFragment : ArchFragment<AccountBonusHistoryViewModel, AccountBonusHistoryBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<AccountBonusHistoryViewModel>

    override val module: Module
        get() = FragmentModules.accountModule()

    override fun onAttach(context: Context) {
        // This must run before the next line, because the bound reference viewModelProvider::get
        // reads the lateinit field at once and would throw if it were not yet injected.
        Injector.inject(this)
        bindViewModel(BonusLayoutIds.accountBonusHistory, Tags.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val isBottomNavVisible: Boolean
        get() = true
}
