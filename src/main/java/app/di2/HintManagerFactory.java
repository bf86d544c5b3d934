/*
 * Builds HintManager objects from a ThreadSafeStore and a ConfigStore taken from providers when
 * get() runs; the static newInstance calls the HintManager constructor with them, and no instance
 * is kept.
 */
package app.di2;

import com.ixtafen.core.arch.dialogs.HintManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HintManagerFactory implements Factory<HintManager> {
    /**
     * The same pair of dependencies, in the same order, that CheckInFactory passes to
     * DialogManager.
     */
    private final Provider<ThreadSafeStore> threadSafeStoreProvider;

    private final Provider<ConfigStore> configStoreProvider;

    public HintManagerFactory(Provider<ThreadSafeStore> threadSafeStoreProvider,
                              Provider<ConfigStore> configStoreProvider) {
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public HintManager get() {
        // Both providers are queried on every call, so each HintManager gets whatever they return
        // at that moment.
        return newInstance(threadSafeStoreProvider.get(), configStoreProvider.get());
    }

    public static HintManagerFactory create(Provider<ThreadSafeStore> threadSafeStoreProvider,
                                            Provider<ConfigStore> configStoreProvider) {
        return new HintManagerFactory(threadSafeStoreProvider, configStoreProvider);
    }

    public static HintManager newInstance(ThreadSafeStore threadSafeStore,
                                          ConfigStore configStore) {
        return new HintManager(threadSafeStore, configStore);
    }
}
