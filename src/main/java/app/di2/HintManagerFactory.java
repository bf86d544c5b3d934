package app.di2;

import com.ixtafen.core.arch.dialogs.HintManager;

import hs.a_2;

import ur.d_2;

/**
 * Builds a HintManager from the same two dependencies DialogManager takes; each get() returns a
 * new instance.
 */
public final class HintManagerFactory implements d_2<HintManager> {
    private final a_2<ThreadSafeStore> threadSafeStoreProvider;

    private final a_2<ConfigStore> configStoreProvider;

    public HintManagerFactory(a_2<ThreadSafeStore> threadSafeStoreProvider,
                              a_2<ConfigStore> configStoreProvider) {
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public HintManager get() {
        return newInstance(threadSafeStoreProvider.get(), configStoreProvider.get());
    }

    public static HintManagerFactory create(a_2<ThreadSafeStore> threadSafeStoreProvider,
                                            a_2<ConfigStore> configStoreProvider) {
        return new HintManagerFactory(threadSafeStoreProvider, configStoreProvider);
    }

    public static HintManager newInstance(ThreadSafeStore threadSafeStore,
                                          ConfigStore configStore) {
        return new HintManager(threadSafeStore, configStore);
    }
}
