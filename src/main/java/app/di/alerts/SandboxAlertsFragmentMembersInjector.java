package app.di.alerts;

import com.ixtafen.sandbox.screens.alerts.SandboxAlertsFragment;

import rr.a_2;

/**
 * Injects the field through a static setter, so the fragment keeps a provider rather than a built
 * view model.
 */
public final class SandboxAlertsFragmentMembersInjector implements a_2<SandboxAlertsFragment> {
    public static void injectViewModelProvider(SandboxAlertsFragment instance, hs.a_2<SandboxAlertViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}
