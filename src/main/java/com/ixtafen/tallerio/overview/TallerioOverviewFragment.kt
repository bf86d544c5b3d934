/*
 * Hosts the Tallerio overview list. It creates the view model from an injected provider and seeds
 * it with navigation arguments.
 */
package com.ixtafen.tallerio.overview

import android.content.Context
import androidx.navigation.fragment.navArgs
import com.ixtafen.core.arch.BaseFragment
import app.store.contract.Injector
import javax.inject.Inject
import app.ui.chain.ListToolbarBinding
import app.tallerio.TallerioOverviewFragmentArgs
import app.tallerio.TallerioOverviewViewModel
import app.jalsaria.LeafletCountHolder
import app.jalsaria.LeafletDestinations
import app.jalsaria.LeafletLayoutIds
import app.databinding.BR
import app.menu.model.TrackingPage
import javax.inject.Provider

class TallerioOverviewFragment : BaseFragment<TallerioOverviewViewModel, ListToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<TallerioOverviewViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        // The factory lambda runs inside createViewModel, so the three setters are applied to the
        // new instance before the base class binds it. Each setter receives one navigation
        // argument, exactly as mapped here.
        createViewModel(layoutId = LeafletLayoutIds.leafletLayoutIdFour, variableId = BR.viewModel) {
            viewModelProvider.get().apply {
                val args: TallerioOverviewFragmentArgs by navArgs()
                setStarted(args.getShowToolbar())
                setRetryable(args.getShowToolbarCloseButton())
                setLoaded(args.getShowTabbar())
            }
        }
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage get() = LeafletDestinations.tallerioList

    /**
     * The theme comes from the shared LeafletCountHolder.count value and is read again on every
     * access.
     */
    override val themeId: Int? get() = LeafletCountHolder.count
}
