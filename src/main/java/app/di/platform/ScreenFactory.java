package app.di.platform;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogger;

import hs.a_2;

import ur.d_2;

import app.di2.ThreadSafeStore;

import app.di2.DialogManager;

/**
 * Despite its name this factory produces HuaweiServicesChecker, combining context, dialogs, the
 * shared store, Huawei preferences and logging. All five providers are resolved on each get(), and
 * a new checker is built every time.
 */
public final class ScreenFactory implements d_2<HuaweiServicesChecker> {
    private final a_2<Context> applicationContextProvider;

    private final a_2<DialogManager> dialogManagerProvider;

    private final a_2<ThreadSafeStore> threadSafeStoreProvider;

    private final a_2<HuaweiPreferences> huaweiPreferencesProvider;

    private final a_2<RemoteLogger> remoteLoggerProvider;

    public ScreenFactory(a_2<Context> applicationContextProvider,
                         a_2<DialogManager> dialogManagerProvider,
                         a_2<ThreadSafeStore> threadSafeStoreProvider,
                         a_2<HuaweiPreferences> huaweiPreferencesProvider,
                         a_2<RemoteLogger> remoteLoggerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.huaweiPreferencesProvider = huaweiPreferencesProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public HuaweiServicesChecker get() {
        // Order must match newInstance; DialogManager and ThreadSafeStore come from app.di2.
        return newInstance(applicationContextProvider.get(), dialogManagerProvider.get(), threadSafeStoreProvider.get(), huaweiPreferencesProvider.get(), remoteLoggerProvider.get());
    }

    public static ScreenFactory create(a_2<Context> applicationContextProvider,
                                       a_2<DialogManager> dialogManagerProvider,
                                       a_2<ThreadSafeStore> threadSafeStoreProvider,
                                       a_2<HuaweiPreferences> huaweiPreferencesProvider,
                                       a_2<RemoteLogger> remoteLoggerProvider) {
        return new ScreenFactory(applicationContextProvider, dialogManagerProvider, threadSafeStoreProvider, huaweiPreferencesProvider, remoteLoggerProvider);
    }

    /**
     * Static path for building the checker from already-resolved dependencies.
     */
    public static HuaweiServicesChecker newInstance(Context applicationContext,
                                                    DialogManager dialogManager,
                                                    ThreadSafeStore threadSafeStore,
                                                    HuaweiPreferences huaweiPreferences,
                                                    RemoteLogger remoteLogger) {
        return new HuaweiServicesChecker(applicationContext, dialogManager, threadSafeStore, huaweiPreferences, remoteLogger);
    }
}
