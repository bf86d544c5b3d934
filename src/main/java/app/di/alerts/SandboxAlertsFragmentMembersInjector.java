/*
 * Injects a view model provider into a SandboxAlertsFragment by writing straight to its
 * viewModelProvider field, which must therefore be public.
 */
package app.di.alerts;

import com.ixtafen.sandbox.screens.alerts.SandboxAlertsFragment;

import dagger.MembersInjector;

public final class SandboxAlertsFragmentMembersInjector implements MembersInjector<SandboxAlertsFragment> {
    public static void injectViewModelProvider(SandboxAlertsFragment instance, hs.MembersInjector<SandboxAlertViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}
