/*
 * Supplies SandboxAlertViewModel instances for dependency injection from four providers: an
 * Android Context, a DialogManager, a ScreenViewModel and Strings. create wraps the constructor,
 * and newInstance builds a view model directly from ready values. get ties the two together by
 * resolving every provider first.
 */
package app.di.alerts;

import android.content.Context;

import app.di2.DialogManager;
import app.sandbox.ScreenViewModel;
import app.ui.text.Strings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlertsModelFactory implements Factory<SandboxAlertViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<DialogManager> serviceProvider;

    private final Provider<ScreenViewModel> repositoryProvider;

    private final Provider<Strings> settingsProvider;

    public AlertsModelFactory(Provider<Context> contextProvider,
                              Provider<DialogManager> serviceProvider,
                              Provider<ScreenViewModel> repositoryProvider,
                              Provider<Strings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AlertsModelFactory create(Provider<Context> contextProvider,
                                            Provider<DialogManager> serviceProvider,
                                            Provider<ScreenViewModel> repositoryProvider,
                                            Provider<Strings> settingsProvider) {
        return new AlertsModelFactory(contextProvider, serviceProvider, repositoryProvider, settingsProvider);
    }

    /**
     * Lets a caller that already holds all four values build the view model without any providers.
     */
    public static SandboxAlertViewModel newInstance(Context context, DialogManager service, ScreenViewModel repository, Strings settings) {
        return new SandboxAlertViewModel(context, service, repository, settings);
    }

    @Override
    public SandboxAlertViewModel get() {
        // Providers are resolved in field order, context first, on every call. Each get therefore
        // yields a new view model built from whatever the providers return at that moment.
        return newInstance(contextProvider.get(),
            serviceProvider.get(),
            repositoryProvider.get(),
            settingsProvider.get());
    }
}
