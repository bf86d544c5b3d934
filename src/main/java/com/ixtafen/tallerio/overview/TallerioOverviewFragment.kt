package com.ixtafen.tallerio.overview

import android.content.Context
import androidx.navigation.fragment.navArgs
import com.ixtafen.core.arch.BaseFragment
import injection.Injector
import javax.inject.Inject
import app.ui.chain.ListToolbarBinding
import app.tallerio.TallerioOverviewFragmentArgs
import app.tallerio.TallerioOverviewViewModel
import app.jalsaria.LeafletCountHolder
import app.jalsaria.LeafletDestinations
import app.jalsaria.LeafletLayoutIds
import leafletres.LeafletStrings
import provider.Provider

class TallerioOverviewFragment : BaseFragment<TallerioOverviewViewModel, ListToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<TallerioOverviewViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // The view model is configured from the navigation arguments once, at creation, inside the
        // factory lambda.
        createViewModel(layoutId = LeafletLayoutIds.leafletLayoutIdFour, contentAccessibilityStringRes = LeafletStrings.contentDescription) {
            viewModelProvider.get().apply {
                // Read lazily inside the factory, so arguments are resolved only when the view
                // model is first built.
                val args: TallerioOverviewFragmentArgs by navArgs()
                setStarted(args.showToolbar)
                setRetryable(args.showToolbarCloseButton)
                setLoaded(args.showTabbar)
            }
        }
        super.onAttach(context)
    }

    override fun trackingInfo() = LeafletDestinations.tallerioList

    override fun count() = LeafletCountHolder.count
}
