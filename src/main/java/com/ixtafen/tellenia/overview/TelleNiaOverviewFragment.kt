/*
 * Hosts a pager of card lists with one page per TelleNiaTab value. On attach it injects its
 * dependencies and registers its view model. Once the view exists, it builds the adapter over
 * every tab value, links the toolbar tabs to the pager and opens the page for the tab given in the
 * navigation arguments. The private adapter maps each position to a title and to a list fragment
 * for that tab.
 */
package com.ixtafen.tellenia.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.arch.BaseFragmentAdapter
import app.ui.binding4.TabbedPagerBinding
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import tellenia.R
import app.tellenia.WeldeTorScreens
import app.tellenia.TelleNiaConstants
import app.tellenia.list.TelleNiaListFragment
import app.tellenia.overview.TelleNiaOverviewFragmentArgs
import app.tellenia.overview.TelleNiaOverviewViewModel
import app.menu.model.TrackingPage
import app.image.restorePageState

class TelleNiaOverviewFragment : BaseFragment<TelleNiaOverviewViewModel, TabbedPagerBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<TelleNiaOverviewViewModel>

    override fun onAttach(context: Context) {
        // viewModelProvider::get is a bound reference, so the lateinit field is read immediately
        // and must already be injected.
        Injector.inject(this, context)
        createViewModel(
            TelleNiaConstants.overviewCacheKey,
            BR.viewModel,
            viewModelProvider::get
        )
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page order follows the declaration order of TelleNiaTab, so ACTIVE is page 0 and NEW
        // is page 1.
        val pagerAdapter = TelleNiaPagerAdapter(this, TelleNiaTab.values())
        binding.pager.adapter = pagerAdapter
        binding.toolbarTabs.setupViewPager(binding.pager)
        val args: TelleNiaOverviewFragmentArgs by navArgs()
        // Every TelleNiaTab value is in the array, so the index is always valid; for example, NEW
        // restores page 1.
        binding.pager.restorePageState(pagerAdapter.indexOfTab(args.tab))
    }

    override val trackingInfo: TrackingPage get() = WeldeTorScreens.overviewScreen

    private class TelleNiaPagerAdapter(
        private val fragment: TelleNiaOverviewFragment,
        private val tabs: Array<TelleNiaTab>
    ) : BaseFragmentAdapter(fragment) {

        override fun getPageTitle(position: Int): String {
            // The when has no else branch, so adding a tab value forces a title to be added here.
            return when (tabs[position]) {
                TelleNiaTab.ACTIVE -> fragment.getString(R.string.stamp_card_tab_active)
                TelleNiaTab.NEW -> fragment.getString(R.string.stamp_card_tab_new)
            }
        }

        override fun buildFragment(position: Int) = TelleNiaListFragment.newInstance(tabs[position])

        fun indexOfTab(tab: TelleNiaTab) = tabs.indexOf(tab)

        override fun getItemCount() = tabs.size
    }
}
