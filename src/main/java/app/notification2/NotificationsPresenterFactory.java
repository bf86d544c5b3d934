/*
 * Builds a new DefaultNotificationRegistrar on every get from four providers: a notification token
 * provider, an IdProvider, a notification store and a notifications web service. get resolves the
 * providers at call time and passes the results in order to newInstance, which calls the registrar
 * constructor. create only wraps the providers in a new factory. Nothing is cached here, so
 * whether collaborators are shared between registrars depends on the providers' own scopes.
 */
package app.notification2;

import app.core2.IdProvider;
import app.core2.NotificationTokenProvider;
import app.notifications.NotificationStore;
import com.ixtafen.core.notifications.web.NotificationsWebService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsPresenterFactory implements Factory<DefaultNotificationRegistrar> {
    private final Provider<NotificationTokenProvider> notificationTokenProvider;
    private final Provider<IdProvider> instanceIdProvider;
    private final Provider<NotificationStore> storeProvider;
    private final Provider<NotificationsWebService> webServiceProvider;

    public NotificationsPresenterFactory(Provider<NotificationTokenProvider> notificationTokenProvider, Provider<IdProvider> instanceIdProvider, Provider<NotificationStore> storeProvider, Provider<NotificationsWebService> webServiceProvider) {
        this.notificationTokenProvider = notificationTokenProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.storeProvider = storeProvider;
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public DefaultNotificationRegistrar get() {
        // The four get calls run in the constructor's parameter order, and a provider that throws
        // stops construction before the registrar exists.
        return newInstance(notificationTokenProvider.get(),
                instanceIdProvider.get(),
                storeProvider.get(),
                webServiceProvider.get());
    }

    public static NotificationsPresenterFactory create(Provider<NotificationTokenProvider> notificationTokenProvider, Provider<IdProvider> instanceIdProvider, Provider<NotificationStore> storeProvider, Provider<NotificationsWebService> webServiceProvider) {
        return new NotificationsPresenterFactory(notificationTokenProvider, instanceIdProvider, storeProvider, webServiceProvider);
    }

    /**
     * Takes resolved collaborators, so code that already holds them can build a registrar without
     * providers.
     */
    public static DefaultNotificationRegistrar newInstance(NotificationTokenProvider notificationTokenProvider, IdProvider instanceIdProvider, NotificationStore store, NotificationsWebService webService) {
        return new DefaultNotificationRegistrar(notificationTokenProvider, instanceIdProvider, store, webService);
    }
}
