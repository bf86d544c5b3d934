/*
 * Holds the Application and provides it and its application context, plus shared bindings for
 * currency, locale formatting, logging, tracking and localization. Its map, instance-ID and
 * location providers each pick a Google or Huawei implementation at provision time by asking the
 * service checkers. The class is open, so AppModule extends it and reuses getContext() for its own
 * providers.
 */
package app.di

import android.app.Application
import android.content.Context
import app.background.BackgroundImageSource
import app.core2.ForegroundTracker
import app.core2.IdProvider
import app.core2.MapController
import app.core2.RegionSettings
import app.core2.UnimplementedIdProvider
import app.core2.UnimplementedLocationProvider
import app.currency.LocaleAmountFormatter
import app.currency.RonCurrencyProvider
import app.di.core2.FirebaseInstanceIdProvider
import app.di.core2.FusedLocationProvider
import app.di.core2.GoogleMapController
import app.di.core2.PlayServicesChecker
import app.di.platform.HuaweiInstanceIdProvider
import app.di.platform.HuaweiLocationProvider
import app.di.platform.HuaweiMapProvider
import app.di.platform.HuaweiServicesChecker
import app.display.RedirectResolver
import app.menu.model.TrackingProperties
import app.ui.defaults.DefaultHeadersProvider
import app.ui.defaults.DefaultImageSource
import app.ui.defaults.EmptyRemoteLogEnhancer
import app.ui.defaults.LocaleZoneProvider
import app.ui.defaults.UrlSingleFactory
import app.ui.text.ResourceNames
import app.ui.text.Strings
import localization.LocalizationHelper
import localization.DefaultLocalizationHelper
import com.ixtafen.core.logging.RemoteLogEnhancer
import com.ixtafen.core.services.LocationProvider
import dagger.Module
import dagger.Provides
import currency.CurrencyProvider
import currency.MoneyFormatProvider

@Module
open class BaseAppModule(app: Application) {

  private val application: Application

  init {
    application = app
  }

  @Provides
  fun getApplication(): Application {
    return application
  }

  @Provides
  fun getContext(): Context {
    // Unscoped; each call asks the stored Application for its applicationContext.
    return application.applicationContext
  }

  @AppScope
  @Provides
  fun provideForegroundMonitor(appForegroundMonitor: ForegroundTracker, metaResources: ResourceNames) : BackgroundImageSource {
    return DefaultImageSource(appForegroundMonitor, metaResources)
  }

  @AppScope
  @Provides
  fun provideStringProvider(stringResources: Strings): CurrencyProvider {
    // The Strings dependency is passed to RonCurrencyProvider, and one instance serves the whole
    // app scope.
    return RonCurrencyProvider(stringResources)
  }

  @Provides
  @AppScope
  fun provideLocaleStore(): RegionSettings {
    return LocaleZoneProvider()
  }

  @Provides
  fun provideMapProvider(googleMapProvider: GoogleMapController,
                         huaweiMapProvider: HuaweiMapProvider,
                         huaweiServicesChecker: HuaweiServicesChecker): MapController {
    // Unscoped, so the check runs on each injection. Unlike the ID and location choices, there is
    // no unimplemented fallback: when neither service is present, the Google controller is
    // returned.
    return if (huaweiServicesChecker.isAvailable()) huaweiMapProvider else googleMapProvider
  }

  @Provides
  fun provideLocaleProvider(localeProvider: RegionSettings): MoneyFormatProvider {
    // This unscoped wrapper sits around the @AppScope RegionSettings, so every formatter instance
    // shares the same LocaleZoneProvider.
    return LocaleAmountFormatter(localeProvider)
  }

  @Provides
  @AppScope
  fun provideRemoteLogger(remoteLogEnhancer: EmptyRemoteLogEnhancer): RemoteLogEnhancer {
    return remoteLogEnhancer
  }

  @AppScope
  @Provides
  fun provideLocalizationHelper(): LocalizationHelper {
    return DefaultLocalizationHelper()
  }

  @AppScope
  @Provides
  fun provideTrackingEnhancer(trackingEnhancer: DefaultHeadersProvider): TrackingProperties {
    return trackingEnhancer
  }

  @AppScope
  @Provides
  fun provideTimeSource(): RedirectResolver {
    return UrlSingleFactory()
  }

  // Huawei services take precedence over Google services when both are present.
  @AppScope
  @Provides
  fun provideInstanceIdProvider(googleInstanceIdProvider: FirebaseInstanceIdProvider,
                                huaweiInstanceIdProvider: HuaweiInstanceIdProvider,
                                googleServicesChecker: PlayServicesChecker,
                                huaweiServicesChecker: HuaweiServicesChecker): IdProvider {
    // The checks run in order. If Huawei services are available, the Huawei provider is used;
    // otherwise, missing Play Services give UnimplementedIdProvider; otherwise the Firebase
    // provider is used. For example, a device with both services gets the Huawei provider, and one
    // with neither gets the unimplemented one.
    return if (huaweiServicesChecker.isAvailable()) huaweiInstanceIdProvider
    else if (!googleServicesChecker.isPlayServicesAvailable()) UnimplementedIdProvider()
    else googleInstanceIdProvider
  }

  @AppScope
  @Provides
  fun provideLocationProvider(googleLocationProvider: FusedLocationProvider,
                              huaweiLocationProvider: HuaweiLocationProvider,
                              googleServicesChecker: PlayServicesChecker,
                              huaweiServicesChecker: HuaweiServicesChecker,
                              defaultLocationProvider: UnimplementedLocationProvider): LocationProvider {
    // Same order as the ID provider, but the fallback is the injected
    // UnimplementedLocationProvider rather than one created here.
    return if (huaweiServicesChecker.isAvailable()) huaweiLocationProvider
    else if (!googleServicesChecker.isPlayServicesAvailable()) defaultLocationProvider
    else googleLocationProvider
  }
}
