/*
 * Opens a bonus details screen and picks a statement-item view model or a partner item-detail view
 * model from the navigation arguments. onAttach injects the providers and then builds the model
 * that matches the first id that is set, turning any -1 id into null. trackingInfo reports the
 * page based on the type of the view model.
 */
package com.ixtafen.bonus.history

import android.content.Context
import androidx.navigation.NavArgsLazy
import app.ui.bindings.ListToolbarBinding
import com.ixtafen.core.arch.BaseFragment
import app.databinding.BR
import resources.BonusTracking
import resources.BonusViewIds
import app.core2.AppInfo
import bonus2.BaseBonusViewModel
import bonus2.BonusDetailsFragmentArgs
import app.di.factories.BonusItemDetailViewModel
import app.store.contract.Injector
import javax.inject.Inject
import logging.AppLogger
import app.menu.model.TrackingPage
import javax.inject.Provider
import bonus3.BonusStatementItemViewModel

class BonusDetailsFragment : BaseFragment<BaseBonusViewModel, ListToolbarBinding>() {
  /**
   * The arguments are parsed on first access, and missing arguments throw.
   */
  private val argumentsLazy: Lazy<BonusDetailsFragmentArgs> =
    NavArgsLazy(BonusDetailsFragmentArgs::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }

  fun isRetained(): Boolean = true

  @Inject lateinit var accountViewModelProvider: Provider<BonusStatementItemViewModel>
  @Inject lateinit var partnerViewModelProvider: Provider<BonusItemDetailViewModel>

  override val trackingInfo: TrackingPage?
    get() = when (viewModel) {
      is BonusStatementItemViewModel -> BonusTracking.instance.statementsPage()
      is BonusItemDetailViewModel -> BonusTracking.instance.itemPage()
      else -> {
        val e = IllegalStateException("Unknown viewModel $viewModel")
        AppInfo.instance.run {
          // An unexpected view model throws on non-staging or debuggable builds; on other builds
          // it is logged and no tracking page is reported.
          if (isNotStaging || isDebuggable) {
            throw e
          }
        }
        AppLogger.error(e)
        null
      }
    }

  override fun onAttach(context: Context) {
    Injector.inject(this, context)
    // An id of -1 means the argument was not passed. The details layout's binding
    // (ListScreenBinding) takes its view model as BR.model.
    when {
      // The account id wins when both ids are set; if neither is set, no view model is created
      // here.
      getArgs().accountItemId != -1L ->
        createViewModel(BonusViewIds.details, BR.model) {
          accountViewModelProvider.get().apply {
            setBonusItemId(this@BonusDetailsFragment.getArgs().accountItemId.let { if (it != -1L) it else null })
            setBonusId(this@BonusDetailsFragment.getArgs().transactionId.let { if (it != -1L) it else null })
          }
        }
      // For partner items the transaction argument goes to setTransactionId, where account items
      // pass it to setBonusId.
      getArgs().partnerItemId != -1L ->
        createViewModel(BonusViewIds.details, BR.model) {
          partnerViewModelProvider.get().apply {
            setBonusItemId(this@BonusDetailsFragment.getArgs().partnerItemId.let { if (it != -1L) it else null })
            setTransactionId(this@BonusDetailsFragment.getArgs().transactionId.let { if (it != -1L) it else null })
          }
        }
    }
    super.onAttach(context)
  }

  private fun getArgs(): BonusDetailsFragmentArgs = argumentsLazy.value
}
