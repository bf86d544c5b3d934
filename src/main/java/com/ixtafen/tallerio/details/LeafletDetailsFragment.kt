/*
 * Shows a paged catalogue for the catalog id taken from the navigation args and keeps the view
 * model's page indicator in step with it. onAttach injects dependencies and creates the presenter.
 * onBackStackPop adds or reuses the child publication fragment and hands it the listener built by
 * createVersoListener. onDestroyView passes null through that same call.
 */
package com.ixtafen.tallerio.details

import android.content.Context
import androidx.navigation.fragment.navArgs
import com.ixtafen.core.arch.BaseFragment
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import com.norvera.android.verso.VersoFragment
import app.store.contract.Injector
import javax.inject.Inject
import app.ui.chain.FrameToolbarBinding
import app.leaflet.LeafletDetailsFragmentArgs
import app.leaflet.LeafletDetailsPresenter
import app.jalsaria.LeafletDestinations
import app.jalsaria.LeafletLayoutIds
import app.jalsaria.LeafletResourceIds
import app.databinding.BR
import app.menu.model.TrackingPage
import javax.inject.Provider

class LeafletDetailsFragment : BaseFragment<LeafletDetailsPresenter, FrameToolbarBinding>(), LeafletDetailsPresenter.NavigationListener {

    private val args by navArgs<LeafletDetailsFragmentArgs>()

    private var publicationFragment: PagedPublicationFragment? = null

    @Inject
    lateinit var viewModelProvider: Provider<LeafletDetailsPresenter>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        // Injection has to run first so that viewModelProvider is set before createViewModel uses
        // it.
        createViewModel(layoutId = LeafletLayoutIds.leafletLayoutIdThree, variableId = BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage get() = LeafletDestinations.leafletDetails

    override fun onBackStackPop() {
        // The tag is looked up first so that a child fragment the fragment manager has already
        // restored is reused and not added a second time.
        publicationFragment = childFragmentManager.findFragmentByTag("publication-fragment") as? PagedPublicationFragment

        if (publicationFragment == null) {
            publicationFragment = PagedPublicationFragment.u0(CatalogConfiguration(args.catalogId)).also {
                childFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(LeafletResourceIds.leafletTitleId, it, "publication-fragment")
                    .commit()
            }
        }

        publicationFragment?.I(createVersoListener())

        // Resumes the postponed enter transition once the child fragment is in place.
        startPostponedEnterTransition()
    }

    override fun onDestroyView() {
        // Passes null through the same call that received the listener in onBackStackPop, before
        // the view is torn down.
        publicationFragment?.I(null)
        super.onDestroyView()
    }

    private fun createVersoListener(): VersoFragment.b_2 = object : VersoFragment.e_2() {
        override fun b(pageIndex: Int, pageSlots: IntArray?, prevPageIndex: Int, prevSlots: IntArray?) {
            // Converts the zero-based index to a one-based number, so pageIndex 0 is shown as page
            // 1.
            val pageNumber = pageIndex + 1
            // Falls back to 0 when the child fragment or its page list is absent.
            val pageCount = (publicationFragment?.r0()?.pages?.size) ?: 0
            viewModel.updatePageIndicator(pageNumber, pageCount)
        }
    }
}
