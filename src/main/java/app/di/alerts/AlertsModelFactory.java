package app.di.alerts;

import android.content.Context;

import app.di2.DialogManager;
import app.sandbox.ScreenViewModel;
import app.ui.text.Strings;

import hs.a_2;

import ur.d_2;

/**
 * Builds a new SandboxAlertViewModel on every get(); the providers are read afresh each time, so
 * instances are never shared by this factory.
 */
public final class AlertsModelFactory implements d_2<SandboxAlertViewModel> {
    private final a_2<Context> contextProvider;

    private final a_2<DialogManager> serviceProvider;

    private final a_2<ScreenViewModel> repositoryProvider;

    private final a_2<Strings> settingsProvider;

    public AlertsModelFactory(a_2<Context> contextProvider,
                              a_2<DialogManager> serviceProvider,
                              a_2<ScreenViewModel> repositoryProvider,
                              a_2<Strings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static entry point for generated wiring; equivalent to calling the constructor.
     */
    public static AlertsModelFactory create(a_2<Context> contextProvider,
                                            a_2<DialogManager> serviceProvider,
                                            a_2<ScreenViewModel> repositoryProvider,
                                            a_2<Strings> settingsProvider) {
        return new AlertsModelFactory(contextProvider, serviceProvider, repositoryProvider, settingsProvider);
    }

    /**
     * Argument order must match the SandboxAlertViewModel constructor: context, dialog manager,
     * screen view model, strings.
     */
    public static SandboxAlertViewModel newInstance(Context context, DialogManager service, ScreenViewModel repository, Strings settings) {
        return new SandboxAlertViewModel(context, service, repository, settings);
    }

    @Override
    public SandboxAlertViewModel get() {
        return newInstance(contextProvider.get(),
            serviceProvider.get(),
            repositoryProvider.get(),
            settingsProvider.get());
    }
}
