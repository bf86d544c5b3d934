/*
 * Supplies a NoOpNotificationRegistrar, which needs no dependencies. get and createService return
 * a new registrar on every call, while getInstance returns the single factory held by the nested
 * InstanceHolder, created when that class is first initialized.
 */
package app.notification2;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<NoOpNotificationRegistrar> {
    @Override
    public NoOpNotificationRegistrar get() {
        return createService();
    }

    public static ServiceFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static NoOpNotificationRegistrar createService() {
        return new NoOpNotificationRegistrar();
    }

    private static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
