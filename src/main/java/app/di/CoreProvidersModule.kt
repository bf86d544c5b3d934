/*
 * Supplies core bindings: the notification registrar chosen by feature access, the map
 * configuration, the dynamic blob repository, and four entries in the multibound Cleanable set,
 * which DatabaseModule's database also joins.
 */
package app.di

import android.content.Context
import app.features.AwarenessPreferences
import app.notification2.DefaultNotificationRegistrar
import app.notification2.NoOpNotificationRegistrar
import app.notification2.NotificationRegistrar
import app.recycler.CookieCleaner
import app.recycler.WebStorageCleaner
import app.store.contract.Cleanable
import app.ui.defaults.ImageCacheCleaner
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import factories.coordinators.DynamicBlobRepository
import factories.coordinators.RemoteConfigDynamicBlobRepository
import feature.access.FeatureAccess
import injection.storefinder.MapConfig
import ro.quarevio.store.NotificationsFeature

@Module
class CoreProvidersModule {

  @Provides
  @IntoSet
  fun provideDefaultStore(): Cleanable {
    // The cookie and web storage cleaners are unscoped, so each is created anew whenever the set
    // is built.
    return CookieCleaner()
  }

  @Provides
  @IntoSet
  fun provideAlternateStore(): Cleanable {
    return WebStorageCleaner()
  }

  @Provides
  fun provideDynamicBlobRepository(dynamicBlobRepository: RemoteConfigDynamicBlobRepository): DynamicBlobRepository {
    return dynamicBlobRepository
  }

  @AppScope
  @Provides
  fun provideNotificationsManager(manager: DefaultNotificationRegistrar,
                                  defaultManager: NoOpNotificationRegistrar,
                                  featureManager: FeatureAccess): NotificationRegistrar {
    // FeatureAccess comes from FeaturesModule, and if NotificationsFeature is unavailable there,
    // the no-op registrar is bound. Because the binding is @AppScope, the choice is made once and
    // kept for the process.
    return if (!featureManager.isAvailable(NotificationsFeature)) defaultManager else manager
  }

  @Provides
  @AppScope
  @IntoSet
  fun providePreferencesStore(preferences: AwarenessPreferences): Cleanable {
    return preferences
  }

  @AppScope
  @Provides
  fun provideDefaultLocationConfig(): MapConfig {
    val center = 46.03708
    // The map configuration is built from fixed literals and is the same for every install.
    return MapConfig(center, 24.90581, 6f, 20000)
  }

  @AppScope
  @Provides
  @IntoSet
  fun provideLocalStore(context: Context) : Cleanable {
    return ImageCacheCleaner(context)
  }
}
