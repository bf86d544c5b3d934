/*
 * Shows the checked-in screen. On attach the fragment gets its dependencies injected, then
 * registers a view model that comes from the injected provider. It also reports a fixed tracking
 * page.
 */
package com.ixtafen.dalnevio.states.checkedin

import android.content.Context
import app.menu.model.TrackingPage
import app.dalnevio.DalneVioViewModel
import app.ui.promo.ToolbarPromoBinding
import com.ixtafen.core.arch.BaseFragment
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import pos.checkin.logging.CheckedInResIds
import pos.checkin.logging.CheckedInStateProvider
import app.databinding.BR

class CheckedInFragment : BaseFragment<DalneVioViewModel, ToolbarPromoBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<DalneVioViewModel>

    val hideBottomNavigation: Boolean = true

    /**
     * This is a getter, so it calls the state provider on every read instead of storing a value.
     */
    override val trackingInfo: TrackingPage
        get() = CheckedInStateProvider.checkedInState()

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelProvider is lateinit and the next line reads
        // it. Reading it before injection throws UninitializedPropertyAccessException.
        Injector.inject(this, context)
        createViewModel(CheckedInResIds.checkedInId, BR.viewModel, ViewModelProviderGetter(viewModelProvider))
        super.onAttach(context)
    }

    /**
     * Adapts the javax Provider to a plain function type, so each invoke asks the provider for an
     * instance.
     */
    private class ViewModelProviderGetter(private val fragment: Provider<DalneVioViewModel>) : () -> DalneVioViewModel {
        override operator fun invoke(): DalneVioViewModel {
            return fragment.get()
        }
    }
}
