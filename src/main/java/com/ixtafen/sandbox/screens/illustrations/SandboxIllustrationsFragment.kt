/*
 * Hosts the illustrations sandbox screen: after injection, BaseFragment gets the illustrations
 * layout id, the binding variable id and a getter that pulls the ItemListPresenter from the
 * injected provider.
 */
package com.ixtafen.sandbox.screens.illustrations

import android.content.Context
import app.items.ItemListPresenter
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.RecyclerListBinding
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Provider
import app.injection.Injector
import javax.inject.Inject

class SandboxIllustrationsFragment : BaseFragment<ItemListPresenter, RecyclerListBinding>() {
    val retainable = true

    @Inject lateinit var viewModelProvider: Provider<ItemListPresenter>

    override fun onAttach(context: Context) {
        // Must run before createViewModel, because building the getter reads the lateinit
        // provider, which throws if it is still unset.
        Injector.inject(this)
        createViewModel(LayoutIds.illustrations, BR.viewModel, IllustrationsViewModelGetter(viewModelProvider))
        super.onAttach(context)
    }

    /**
     * Read on every access, so it returns whatever ThemeSelector holds at that moment.
     */
    override val themeId get() = ThemeSelector.selectedTheme
}
