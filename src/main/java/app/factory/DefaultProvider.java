/*
 * Dagger factory whose one shared instance comes from a nested holder class initialized on the
 * first getInstance call. get and createModel build a new DefaultSchedulerProvider on each call.
 */
package app.factory;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory<DefaultSchedulerProvider> {
    public static DefaultProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static DefaultSchedulerProvider createModel() {
        return new DefaultSchedulerProvider();
    }

    @Override
    public DefaultSchedulerProvider get() {
        return createModel();
    }

    private static final class SingletonHolder {
        private static final DefaultProvider INSTANCE = new DefaultProvider();

        static DefaultProvider getInstance() {
            return INSTANCE;
        }
    }
}
