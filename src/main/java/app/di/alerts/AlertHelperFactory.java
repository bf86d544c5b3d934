/*
 * Builds ButtonViewModel objects for dependency injection. Each one gets a DialogManager taken
 * from the held provider.
 */
package app.di.alerts;

import app.di2.DialogManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlertHelperFactory implements Factory<ButtonViewModel> {
    private final Provider<DialogManager> serviceProvider;

    public AlertHelperFactory(Provider<DialogManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static AlertHelperFactory create(Provider<DialogManager> serviceProvider) {
        return new AlertHelperFactory(serviceProvider);
    }

    public static ButtonViewModel newInstance(DialogManager service) {
        return new ButtonViewModel(service);
    }

    @Override
    public ButtonViewModel get() {
        // Each call asks the provider again and builds a fresh view model, so nothing is cached
        // here.
        return newInstance(serviceProvider.get());
    }
}
