package app.di2;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory builds DialogManager, not anything named CheckIn; callers must
 * look it up by the produced type.
 */
public final class CheckInFactory implements d_2<DialogManager> {
    private final a_2<ThreadSafeStore> threadSafeStoreProvider;

    private final a_2<ConfigStore> configStoreProvider;

    public CheckInFactory(a_2<ThreadSafeStore> threadSafeStoreProvider,
                          a_2<ConfigStore> configStoreProvider) {
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public DialogManager get() {
        // Each get() builds a new DialogManager from the two current provider values.
        return newInstance(threadSafeStoreProvider.get(), configStoreProvider.get());
    }

    public static CheckInFactory create(a_2<ThreadSafeStore> threadSafeStoreProvider,
                                        a_2<ConfigStore> configStoreProvider) {
        return new CheckInFactory(threadSafeStoreProvider, configStoreProvider);
    }

    public static DialogManager newInstance(ThreadSafeStore threadSafeStore,
                                            ConfigStore configStore) {
        return new DialogManager(threadSafeStore, configStore);
    }
}
