/*
 * Loading screen shown during check-in, with view model and view set up by the base fragment; its
 * toolbar close button forwards to the view model's onCloseClicked.
 */
package dk.meldenia.coopplus.dalnevio.states.loading

import android.content.Context
import android.os.Bundle
import android.view.View
import databinding.LoadingBinding
import fragment.ViewModelFragment
import injection.Injector
import javax.inject.Inject
import loading.CheckInLoadingViewModel
import provider.ViewModelProvider

internal class CheckInLoadingFragment : ViewModelFragment<CheckInLoadingViewModel>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<CheckInLoadingViewModel>

    override fun createViewModel() = viewModelProvider.get()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModelProvider, which createViewModel reads, is
        // already set.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireBinding() as LoadingBinding).toolbar.setOnCloseAction { requireViewModel().onCloseClicked() }
    }
}
