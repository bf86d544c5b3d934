/*
 * Builds MobilePayPaymentProvider objects for Dagger from five dependencies: the application
 * Context, FeatureAccess, AppPreferences, RemoteLogger and PackageChecker. The constructor only
 * stores one provider per dependency, and nothing is resolved until get(). get() pulls all five
 * values and hands them to the static newInstance. A component obtains the factory through
 * create() and can call newInstance() directly when it already holds the values. Each get()
 * returns a new payment provider.
 */
package app.di.checkin;

import android.content.Context;

import app.injection.providers.AppPreferences;

import com.ixtafen.core.logging.RemoteLogger;

import feature.access.FeatureAccess;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.core2.PackageChecker;

public final class CheckInServiceFactory implements Factory<MobilePayPaymentProvider> {
    /**
     * Providers are held instead of values, so each dependency is looked up only when an instance
     * is built.
     */
    private final Provider<Context> applicationContextProvider;

    private final Provider<FeatureAccess> featureAccessProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    private final Provider<PackageChecker> packageCheckerProvider;

    public CheckInServiceFactory(Provider<Context> applicationContextProvider,
                                 Provider<FeatureAccess> featureAccessProvider,
                                 Provider<AppPreferences> appPreferencesProvider,
                                 Provider<RemoteLogger> remoteLoggerProvider,
                                 Provider<PackageChecker> packageCheckerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.featureAccessProvider = featureAccessProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
        this.packageCheckerProvider = packageCheckerProvider;
    }

    @Override
    public MobilePayPaymentProvider get() {
        // Resolves the five providers in field order and passes the values by position to
        // newInstance.
        return newInstance(applicationContextProvider.get(), featureAccessProvider.get(), appPreferencesProvider.get(), remoteLoggerProvider.get(), packageCheckerProvider.get());
    }

    public static CheckInServiceFactory create(Provider<Context> applicationContextProvider,
                                               Provider<FeatureAccess> featureAccessProvider,
                                               Provider<AppPreferences> appPreferencesProvider,
                                               Provider<RemoteLogger> remoteLoggerProvider,
                                               Provider<PackageChecker> packageCheckerProvider) {
        return new CheckInServiceFactory(applicationContextProvider, featureAccessProvider, appPreferencesProvider, remoteLoggerProvider, packageCheckerProvider);
    }

    public static MobilePayPaymentProvider newInstance(Context applicationContext,
                                                       FeatureAccess featureAccess,
                                                       AppPreferences appPreferences,
                                                       RemoteLogger remoteLogger,
                                                       PackageChecker packageChecker) {
        // A plain constructor call with no checks: a null dependency is passed straight through.
        return new MobilePayPaymentProvider(applicationContext, featureAccess, appPreferences, remoteLogger, packageChecker);
    }
}
