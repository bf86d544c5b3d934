/*
 * Start screen for check-in that takes the code from its navigation arguments and sets it on a
 * freshly provided view model.
 */
package dk.meldenia.coopplus.dalnevio.states.start

import android.content.Context
import androidx.navigation.fragment.navArgs
import fragment.ViewModelFragment
import injection.Injector
import javax.inject.Inject
import provider.ViewModelProvider
import start.StartPosCheckInFragmentArgs
import start.StartPosCheckInViewModel

internal class StartDalneVioFragment : ViewModelFragment<StartPosCheckInViewModel>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<StartPosCheckInViewModel>

    override val showsToolbar = true

    override fun createViewModel() = viewModelProvider.get().apply {
        // navArgs is a lazy delegate, so the arguments are read only at args.code below, and
        // reading them requires the fragment to have arguments.
        val args: StartPosCheckInFragmentArgs by navArgs()
        code = args.code
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }
}
