/*
 * Shows the checked-in state screen, pairing CheckedInViewModel with its data-bound layout and
 * showing the toolbar.
 */
package dk.meldenia.coopplus.dalnevio.states.checkedin

import android.content.Context
import binding.CheckedInBinding
import checkedin.CheckedInViewModel
import checkin.BindingIds
import checkin.Layouts
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import provider.ViewModelProvider

internal class CheckedInFragment : ArchFragment<CheckedInViewModel, CheckedInBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<CheckedInViewModel>

    override val showsToolbar = true

    override fun onAttach(context: Context) {
        // Must run before bindViewModel, because the bound reference viewModelProvider::get reads
        // the lateinit field at once and throws if it is still unset.
        Injector.inject(this)
        bindViewModel(BindingIds.viewModel, Layouts.checkedInFragment, viewModelProvider::get)

        super.onAttach(context)
    }
}
