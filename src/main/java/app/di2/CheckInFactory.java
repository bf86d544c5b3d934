/*
 * Builds DialogManager objects from a ThreadSafeStore and a ConfigStore, both taken from providers
 * when get() runs; newInstance performs the construction, and each call yields a new
 * DialogManager.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckInFactory implements Factory<DialogManager> {
    /**
     * ThreadSafeStore and ConfigStore both have no-argument factories in this package, and those
     * factories hand out a new store on each get().
     */
    private final Provider<ThreadSafeStore> threadSafeStoreProvider;

    private final Provider<ConfigStore> configStoreProvider;

    public CheckInFactory(Provider<ThreadSafeStore> threadSafeStoreProvider,
                          Provider<ConfigStore> configStoreProvider) {
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public DialogManager get() {
        return newInstance(threadSafeStoreProvider.get(), configStoreProvider.get());
    }

    public static CheckInFactory create(Provider<ThreadSafeStore> threadSafeStoreProvider,
                                        Provider<ConfigStore> configStoreProvider) {
        return new CheckInFactory(threadSafeStoreProvider, configStoreProvider);
    }

    public static DialogManager newInstance(ThreadSafeStore threadSafeStore,
                                            ConfigStore configStore) {
        // Store first, config second, matching the DialogManager constructor.
        return new DialogManager(threadSafeStore, configStore);
    }
}
