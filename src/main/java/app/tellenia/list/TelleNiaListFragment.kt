/*
 * Hosts the card list for one tab: newInstance stores the tab in the arguments, and onAttach
 * injects dependencies and builds the view model with the layout and binding variable. The view
 * model's tab is set from those arguments.
 */
package app.tellenia.list

import android.content.Context
import androidx.core.os.bundleOf
import app.databinding.BR
import app.tellenia.TelleNiaConstants
import app.ui.binding4.EmptyStateListBinding
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.tellenia.overview.TelleNiaTab
import javax.inject.Provider
import javax.inject.Inject
import app.store.contract.Injector

internal class TelleNiaListFragment : BaseFragment<TelleNiaListViewModel, EmptyStateListBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<TelleNiaListViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        // The factory lambda reads viewModelProvider, so Injector.inject must run first. A missing
        // argument or one of another type falls back to TelleNiaTab.NEW.
        createViewModel(
                TelleNiaConstants.listLayout,
                BR.viewModel
        ) {
            viewModelProvider.get().apply {
                currentTab = requireArguments().getSerializable(KEY_TAB)
                        as? TelleNiaTab
                        ?: TelleNiaTab.NEW
            }
        }
        super.onAttach(context)
    }

    companion object {
        private const val KEY_TAB = "KEY_TAB"

        /**
         * This is the only place that sets KEY_TAB. A fragment built directly gets the NEW
         * fallback.
         */
        fun newInstance(tab: TelleNiaTab): TelleNiaListFragment =
                TelleNiaListFragment().apply { arguments = bundleOf(KEY_TAB to tab) }
    }
}
