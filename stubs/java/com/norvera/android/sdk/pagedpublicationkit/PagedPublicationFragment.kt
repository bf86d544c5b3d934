package com.norvera.android.sdk.pagedpublicationkit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import com.norvera.android.verso.VersoFragment

/**
 * Stand-in for the leaflet SDK's catalog viewer (not served by any registry), with the members the
 * app calls: u0 makes the viewer of a catalog (its id in the arguments), I sets or clears the page
 * listener, r0 is the loaded publication. The stand-in loads no catalog: its view is an empty
 * frame, it has no publication (r0 is null) and so never reports a page.
 */
class PagedPublicationFragment : VersoFragment() {

    /** The page listener the app set last, or null. */
    var pageListener: b_2? = null
        private set

    val catalogId: String? get() = arguments?.getString(ARG_CATALOG_ID)

    fun I(listener: b_2?) {
        pageListener = listener
    }

    fun r0(): Publication? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** A loaded catalog: its pages. */
    class Publication(val pages: List<Any>?)

    companion object {
        private const val ARG_CATALOG_ID = "catalogId"

        @JvmStatic
        fun u0(configuration: CatalogConfiguration): PagedPublicationFragment =
            PagedPublicationFragment().apply { arguments = Bundle().apply { putString(ARG_CATALOG_ID, configuration.catalogId) } }
    }
}
