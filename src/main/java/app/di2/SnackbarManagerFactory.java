/*
 * Dagger factory producing SnackbarManager objects from a ThreadSafeStore and a Strings instance;
 * get() resolves both providers and passes them to newInstance, which constructs a new manager per
 * call.
 */
package app.di2;

import com.ixtafen.core.arch.dialogs.SnackbarManager;

import factories.services.Strings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnackbarManagerFactory implements Factory<SnackbarManager> {
    private final Provider<ThreadSafeStore> threadSafeStoreProvider;

    /**
     * Strings comes from the factories.services package and is the second constructor argument.
     */
    private final Provider<Strings> stringsProvider;

    public SnackbarManagerFactory(Provider<ThreadSafeStore> threadSafeStoreProvider,
                                  Provider<Strings> stringsProvider) {
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public SnackbarManager get() {
        // Store first, then Strings; the factory keeps neither value.
        return newInstance(threadSafeStoreProvider.get(), stringsProvider.get());
    }

    /**
     * Static entry a component uses to wrap the two providers in a factory.
     */
    public static SnackbarManagerFactory create(
            Provider<ThreadSafeStore> threadSafeStoreProvider,
            Provider<Strings> stringsProvider) {
        return new SnackbarManagerFactory(threadSafeStoreProvider, stringsProvider);
    }

    public static SnackbarManager newInstance(ThreadSafeStore threadSafeStore,
                                              Strings strings) {
        return new SnackbarManager(threadSafeStore, strings);
    }
}
