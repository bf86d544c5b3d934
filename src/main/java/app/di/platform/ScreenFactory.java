/*
 * Builds HuaweiServicesChecker objects for Dagger from five dependencies: the application Context,
 * DialogManager, ThreadSafeStore, HuaweiPreferences and RemoteLogger. Only providers are stored
 * when the factory is constructed. get() resolves each of them in turn and forwards the values to
 * newInstance, which constructs a new checker. Each call to get() yields a separate checker.
 */
package app.di.platform;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di2.ThreadSafeStore;

import app.di2.DialogManager;

public final class ScreenFactory implements Factory<HuaweiServicesChecker> {
    private final Provider<Context> applicationContextProvider;

    /**
     * DialogManager is the type CheckInFactory produces from a ThreadSafeStore and a ConfigStore.
     */
    private final Provider<DialogManager> dialogManagerProvider;

    private final Provider<ThreadSafeStore> threadSafeStoreProvider;

    /**
     * The same HuaweiPreferences type that PrefsFactory produces.
     */
    private final Provider<HuaweiPreferences> huaweiPreferencesProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    public ScreenFactory(Provider<Context> applicationContextProvider,
                         Provider<DialogManager> dialogManagerProvider,
                         Provider<ThreadSafeStore> threadSafeStoreProvider,
                         Provider<HuaweiPreferences> huaweiPreferencesProvider,
                         Provider<RemoteLogger> remoteLoggerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.huaweiPreferencesProvider = huaweiPreferencesProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public HuaweiServicesChecker get() {
        // All five providers are queried on every call, and the factory keeps none of the resolved
        // values.
        return newInstance(applicationContextProvider.get(), dialogManagerProvider.get(), threadSafeStoreProvider.get(), huaweiPreferencesProvider.get(), remoteLoggerProvider.get());
    }

    public static ScreenFactory create(Provider<Context> applicationContextProvider,
                                       Provider<DialogManager> dialogManagerProvider,
                                       Provider<ThreadSafeStore> threadSafeStoreProvider,
                                       Provider<HuaweiPreferences> huaweiPreferencesProvider,
                                       Provider<RemoteLogger> remoteLoggerProvider) {
        return new ScreenFactory(applicationContextProvider, dialogManagerProvider, threadSafeStoreProvider, huaweiPreferencesProvider, remoteLoggerProvider);
    }

    public static HuaweiServicesChecker newInstance(Context applicationContext,
                                                    DialogManager dialogManager,
                                                    ThreadSafeStore threadSafeStore,
                                                    HuaweiPreferences huaweiPreferences,
                                                    RemoteLogger remoteLogger) {
        // Passes the arguments on in parameter order with no checks of its own; a null dependency
        // reaches the constructor unchanged.
        return new HuaweiServicesChecker(applicationContext, dialogManager, threadSafeStore, huaweiPreferences, remoteLogger);
    }
}
