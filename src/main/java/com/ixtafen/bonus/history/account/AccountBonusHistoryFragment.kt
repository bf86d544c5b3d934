/*
 * Shows the account bonus history screen. On attach it injects its provider, registers a
 * BonusStatementsPresenter under the account-history view id bound to the layout's viewModel
 * variable, and reports the account-history tracking page.
 */
package com.ixtafen.bonus.history.account

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import app.binding2.ToolbarListBinding
import javax.inject.Provider
import app.store.contract.Injector
import javax.inject.Inject
import app.databinding.BR
import resources.BonusViewIds
import resources.TrackingPages
import bonus3.BonusStatementsPresenter
import app.menu.model.TrackingPage

class AccountBonusHistoryFragment : BaseFragment<BonusStatementsPresenter, ToolbarListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<BonusStatementsPresenter>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        // Injection has to run first, because viewModelProvider is lateinit and reading it before
        // then throws.
        createViewModel(BonusViewIds.accountHistory, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSubScreen(): Boolean {
        return true
    }

    override val trackingInfo: TrackingPage
        get() = TrackingPages.Pages.accountHistory()
}
