/*
 * Hosts the notifications sandbox screen. Its view model comes from the injected provider and,
 * before binding to BR.model, is given the notification data read lazily from the fragment's
 * navigation arguments.
 */
package com.ixtafen.sandbox.screens.notifications

import android.content.Context
import androidx.navigation.NavArgsLazy
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.ButtonTextBindingBase
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector
import javax.inject.Provider
import javax.inject.Inject
import sandbox.injection.SandboxNotificationsFragmentArgs
import sandbox.injection.SandboxNotificationsViewModel

class SandboxNotificationsFragment : BaseFragment<SandboxNotificationsViewModel, ButtonTextBindingBase>() {
    val retainable = true

    @Inject lateinit var viewModelProvider: Provider<SandboxNotificationsViewModel>

    /**
     * The bundle is read only when value is first accessed, not while the fragment is being
     * constructed.
     */
    private val notificationDataLazy = NavArgsLazy(SandboxNotificationsFragmentArgs::class, FragmentArgumentsProvider(this))
    private val notificationData get() = notificationDataLazy.value

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Whenever this factory runs, the view model gets its data from the arguments. If the
        // fragment's arguments are null at that point, FragmentArgumentsProvider throws.
        createViewModel(LayoutIds.notifications, BR.model) {
            viewModelProvider.get().also {
                it.notificationData = notificationData.notificationData
            }
        }
        super.onAttach(context)
    }

    override val themeId get() = ThemeSelector.selectedTheme
}
