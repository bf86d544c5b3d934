package app.di2;

import com.ixtafen.core.arch.dialogs.SnackbarManager;

import factories.services.Strings;

import hs.a_2;

import ur.d_2;

/**
 * Resolves both providers on each get(), so every SnackbarManager gets whatever instances those
 * providers hand out at that moment.
 */
public final class SnackbarManagerFactory implements d_2<SnackbarManager> {
    private final a_2<ThreadSafeStore> threadSafeStoreProvider;

    private final a_2<Strings> stringsProvider;

    public SnackbarManagerFactory(a_2<ThreadSafeStore> threadSafeStoreProvider,
                                  a_2<Strings> stringsProvider) {
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public SnackbarManager get() {
        // Providers are read in constructor-parameter order; reordering them here would not change
        // the result unless a provider has side effects.
        return newInstance(threadSafeStoreProvider.get(), stringsProvider.get());
    }

    public static SnackbarManagerFactory create(
            a_2<ThreadSafeStore> threadSafeStoreProvider,
            a_2<Strings> stringsProvider) {
        return new SnackbarManagerFactory(threadSafeStoreProvider, stringsProvider);
    }

    public static SnackbarManager newInstance(ThreadSafeStore threadSafeStore,
                                              Strings strings) {
        return new SnackbarManager(threadSafeStore, strings);
    }
}
