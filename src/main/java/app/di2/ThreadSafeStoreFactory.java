/*
 * Provides ThreadSafeStore objects that need no dependencies: create() hands out a single factory
 * object from a holder class initialized on first use, and every get() constructs a new store.
 */
package app.di2;

import dagger.internal.Factory;

public final class ThreadSafeStoreFactory implements Factory<ThreadSafeStore> {
    @Override
    public ThreadSafeStore get() {
        return newInstance();
    }

    public static ThreadSafeStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ThreadSafeStore newInstance() {
        return new ThreadSafeStore();
    }

    private static final class InstanceHolder {

        private static final ThreadSafeStoreFactory instance = new ThreadSafeStoreFactory();

        static ThreadSafeStoreFactory getInstance() {
            return instance;
        }

    }
}
