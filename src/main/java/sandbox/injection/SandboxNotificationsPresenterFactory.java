/*
 * Dagger factory that builds a SandboxNotificationsViewModel from a PushTokenRegistrar, a
 * NotificationCreator and a DialogManager. Each get() pulls one value from every stored provider
 * and constructs a fresh view model through newInstance. The static create method builds the
 * factory from three providers.
 */
package sandbox.injection;

import app.di2.DialogManager;

import app.injection.auth.PushTokenRegistrar;

import app.notifications2.NotificationCreator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SandboxNotificationsPresenterFactory implements Factory<SandboxNotificationsViewModel> {
    private final Provider<PushTokenRegistrar> clientProvider;

    private final Provider<NotificationCreator> settingsProvider;

    private final Provider<DialogManager> storageProvider;

    public SandboxNotificationsPresenterFactory(Provider<PushTokenRegistrar> clientProvider,
        Provider<NotificationCreator> settingsProvider, Provider<DialogManager> storageProvider) {
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }

    public static SandboxNotificationsPresenterFactory create(Provider<PushTokenRegistrar> clientProvider,
        Provider<NotificationCreator> settingsProvider, Provider<DialogManager> storageProvider) {
        return new SandboxNotificationsPresenterFactory(clientProvider, settingsProvider, storageProvider);
    }

    public static SandboxNotificationsViewModel newInstance(PushTokenRegistrar client,
        NotificationCreator settings, DialogManager storage) {
        // The arguments reach the constructor in the same order: registrar, notification creator,
        // dialog manager.
        return new SandboxNotificationsViewModel(client, settings, storage);
    }

    @Override
    public SandboxNotificationsViewModel get() {
        return newInstance(clientProvider.get(), settingsProvider.get(), storageProvider.get());
    }
}
