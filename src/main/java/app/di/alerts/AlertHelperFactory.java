package app.di.alerts;

import app.di2.DialogManager;

import hs.a_2;

import ur.d_2;

/**
 * Yields a new ButtonViewModel per get(), taking the DialogManager from its provider at that
 * moment.
 */
public final class AlertHelperFactory implements d_2<ButtonViewModel> {
    private final a_2<DialogManager> serviceProvider;

    public AlertHelperFactory(a_2<DialogManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static AlertHelperFactory create(a_2<DialogManager> serviceProvider) {
        return new AlertHelperFactory(serviceProvider);
    }

    public static ButtonViewModel newInstance(DialogManager service) {
        return new ButtonViewModel(service);
    }

    @Override
    public ButtonViewModel get() {
        return newInstance(serviceProvider.get());
    }
}
