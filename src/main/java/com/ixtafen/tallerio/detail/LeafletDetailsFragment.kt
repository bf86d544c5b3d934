/*
 * Shows a leaflet's publication inside a child fragment and reports page changes to the view
 * model. On attach it injects dependencies before any other setup. The overridden setupPublication
 * then finds or adds the child fragment under a fixed tag, attaches a page-change listener and
 * starts the postponed enter transition. The listener turns pages into one-based numbers with a
 * page count and is detached when the view is destroyed.
 */
package com.ixtafen.tallerio.detail

import android.content.Context

import androidx.navigation.NavArgsLazy

import dk.meldenia.coopplus.core.arch.ArchFragment

import app.databinding.BR
import j9.R

import javax.inject.Inject

import ka.PublicationFragment

import lk.ViewModelProvider

import ma.PublicationFragmentArgs

import n9.LeafletDetailsState

import o9.LeafletDetailsArgs
import o9.LeafletDetailsViewModel

import ta.FlipbookView

import za.Injector

class LeafletDetailsFragment : ArchFragment<LeafletDetailsViewModel, LeafletDetailsState>(),
    LeafletDetailsViewModel.Listener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<LeafletDetailsViewModel>

    private var publicationFragment: PublicationFragment? = null
    /**
     * The arguments bundle is read only on first access, and access throws if the fragment was
     * created without arguments.
     */
    private val navArgsLazy: Lazy<LeafletDetailsArgs> = NavArgsLazy(LeafletDetailsArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment " + this + " has null arguments")
    }

    override fun onAttach(context: Context) {
        // Must run first: the bound reference viewModelProvider::get reads the lateinit property
        // at once and would throw if injection had not happened.
        Injector.inject(this)
        H<LeafletDetailsViewModel>(
            R.layout.fragment_leaflet_details,
            BR.viewModel,
            viewModelProvider::get
        )
        super.onAttach(context)
    }

    override fun setupPublication() {
        // The fragment manager restores child fragments after recreation, so reusing the tagged
        // one avoids adding a second publication on top of it.
        publicationFragment = childFragmentManager.findFragmentByTag(PUBLICATION_FRAGMENT_TAG) as? PublicationFragment
        if (publicationFragment == null) {
            publicationFragment = PublicationFragment.newInstance(PublicationFragmentArgs(navArgs.publicationId))
            childFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.publicationContainer, publicationFragment!!, PUBLICATION_FRAGMENT_TAG)
                .commit()
        }

        // Set on both a restored and a new child, because the old listener was cleared in
        // onDestroyView.
        publicationFragment?.setListener(createPageChangeListener())

        startPostponedEnterTransition()
    }

    override fun onDestroyView() {
        // The listener captures this fragment, so it is cleared to stop page callbacks reaching a
        // destroyed view.
        publicationFragment?.setListener(null)
        super.onDestroyView()
    }

    private val navArgs: LeafletDetailsArgs
        get() = navArgsLazy.value

    private fun createPageChangeListener(): FlipbookView.Listener {
        return object : FlipbookView.PageChangeListener {
            override fun onPageChanged(
                newPage: Int,
                newPageIds: IntArray?,
                oldPage: Int,
                oldPageIds: IntArray?
            ) {
                // Pages arrive zero-based, e.g. newPage 0 becomes page 1.
                val currentPage = newPage + 1
                // Falls back to 0 while the leaflet or its pages are not loaded yet.
                val nbPages = publicationFragment?.leaflet?.pages?.size ?: 0
                viewModel.setCurrentPage(currentPage, nbPages)
            }
        }
    }

    companion object {
        private const val PUBLICATION_FRAGMENT_TAG = "publication-fragment"
    }
}
