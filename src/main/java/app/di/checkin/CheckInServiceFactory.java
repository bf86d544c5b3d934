package app.di.checkin;

import android.content.Context;

import app.injection.providers.AppPreferences;

import com.ixtafen.core.logging.RemoteLogger;

import feature.access.FeatureAccess;

import hs.a_2;

import ur.d_2;

import app.core2.PackageChecker;

/**
 * Despite its name this factory builds a MobilePayPaymentProvider. All five dependencies are
 * resolved from their providers on each get(), so the produced instance sees whatever scope those
 * providers apply, such as one shared logger or a fresh one.
 */
public final class CheckInServiceFactory implements d_2<MobilePayPaymentProvider> {
    private final a_2<Context> applicationContextProvider;

    private final a_2<FeatureAccess> featureAccessProvider;

    private final a_2<AppPreferences> appPreferencesProvider;

    private final a_2<RemoteLogger> remoteLoggerProvider;

    private final a_2<PackageChecker> packageCheckerProvider;

    public CheckInServiceFactory(a_2<Context> applicationContextProvider,
                                 a_2<FeatureAccess> featureAccessProvider,
                                 a_2<AppPreferences> appPreferencesProvider,
                                 a_2<RemoteLogger> remoteLoggerProvider,
                                 a_2<PackageChecker> packageCheckerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.featureAccessProvider = featureAccessProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
        this.packageCheckerProvider = packageCheckerProvider;
    }

    @Override
    public MobilePayPaymentProvider get() {
        // Argument order must match the newInstance parameter list: context, feature access,
        // preferences, logger, package checker. The types all differ, so a swap would fail to
        // compile.
        return newInstance(applicationContextProvider.get(), featureAccessProvider.get(), appPreferencesProvider.get(), remoteLoggerProvider.get(), packageCheckerProvider.get());
    }

    public static CheckInServiceFactory create(a_2<Context> applicationContextProvider,
                                               a_2<FeatureAccess> featureAccessProvider,
                                               a_2<AppPreferences> appPreferencesProvider,
                                               a_2<RemoteLogger> remoteLoggerProvider,
                                               a_2<PackageChecker> packageCheckerProvider) {
        return new CheckInServiceFactory(applicationContextProvider, featureAccessProvider, appPreferencesProvider, remoteLoggerProvider, packageCheckerProvider);
    }

    /**
     * Lets callers build the provider directly from already-resolved dependencies, bypassing the
     * providers.
     */
    public static MobilePayPaymentProvider newInstance(Context applicationContext,
                                                       FeatureAccess featureAccess,
                                                       AppPreferences appPreferences,
                                                       RemoteLogger remoteLogger,
                                                       PackageChecker packageChecker) {
        return new MobilePayPaymentProvider(applicationContext, featureAccess, appPreferences, remoteLogger, packageChecker);
    }
}
