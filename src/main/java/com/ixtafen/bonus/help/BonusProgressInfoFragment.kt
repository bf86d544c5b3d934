/*
 * Shows bonus progress help on a text toolbar screen, with a ToolbarViewModel taken from an
 * injected provider.
 */
package com.ixtafen.bonus.help

import android.content.Context
import app.binding2.TextToolbarBinding
import com.ixtafen.core.arch.BaseFragment
import app.databinding.BR
import resources.BonusViewIds
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.toolbar.ToolbarViewModel

class BonusProgressInfoFragment : BaseFragment<ToolbarViewModel, TextToolbarBinding>() {

  @Inject lateinit var infoViewModelProvider: Provider<ToolbarViewModel>

  override fun onAttach(context: Context) {
    Injector.inject(this, context)
    // Injection must run before this line so the provider is set; the model is bound as
    // BR.viewModel under the progressInfo id.
    createViewModel(BonusViewIds.progressInfo, BR.viewModel, infoViewModelProvider::get)
    super.onAttach(context)
  }

  fun isRetained(): Boolean = true
}
