/*
 * Sets up the notifications sandbox screen. On attach it injects its fields, then builds its view
 * model through a factory lambda. That lambda copies the in-app action from the navigation
 * arguments onto the view model before returning it.
 */
package dk.meldenia.coopplus.sandbox.screens.notifications

import android.content.Context
import androidx.navigation.fragment.navArgs
import bi.SandboxDefaults
import bi.SandboxIds
import bi.SandboxTitles
import di.SandboxNotificationsBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import lk.ViewModelProvider
import mi.SandboxNotificationsArgs
import mi.SandboxNotificationsViewModel
import za.Injector

internal class SandboxNotificationsFragment :
    ArchFragment<SandboxNotificationsViewModel, SandboxNotificationsBinding>() {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<SandboxNotificationsViewModel>

    override val showToolbar: Boolean = true

    override fun toolbarTitle(): Int? = SandboxTitles.Default.resId()

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // The lambda reads args only when it is invoked. Any null inAppAction is stored as an
        // empty string, so receivedNotification is never set to null here.
        bindViewModel(SandboxIds.notifications, SandboxDefaults.viewModel) {
            viewModelProvider.get().apply {
                receivedNotification = args.inAppAction ?: ""
            }
        }
        super.onAttach(context)
    }

    /**
     * navArgs is lazy. It parses the fragment's arguments on first access, and it throws if the
     * fragment has no arguments bundle.
     */
    private val args: SandboxNotificationsArgs by navArgs()
}
