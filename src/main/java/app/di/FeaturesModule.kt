/*
 * Declares the fixed set of features the app knows about and binds the feature manager that
 * answers availability questions, such as CoreProvidersModule's notification check. The manager is
 * the FeatureManagerImpl class under an import alias.
 */
package app.di

import com.ixtafen.bonus.BonusProgressViewFeature
import com.ixtafen.bonus.BonusSegmentationFeature
import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.notifications.SandboxNotificationsFeature
import com.ixtafen.games.GamesFeature
import com.ixtafen.tallerio.domain.TallerioFeature
import com.ixtafen.scanner.MockScannerFeature
import com.ixtafen.shoppinglist.domain.ShoppingListFeature
import com.ixtafen.tellenia.domain.TelleNiaFeature
import com.ixtafen.vouchers.domain.VouchersFeature
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import features.FeatureManagerImpl as FeatureManager
import features.FeatureStore
import app.features.FeatureStatusResolver
import feature.access.FeatureAccess
import ro.quarevio.store.CustomerFeedbackFeature
import ro.quarevio.store.NotificationsFeature
import ro.quarevio.store.OffersFeature
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.PreferredStoreOffersFeature
import ro.quarevio.store.TicketSelectionFeature

@Module
class FeaturesModule {

  @AppScope
  @Provides
  fun provideFeatures(): Set<Feature> {
    // setOf keeps insertion order, so iteration follows this list. Adding a feature means adding
    // its object here, and a duplicate entry would collapse into one.
    return setOf(
        BonusProgressViewFeature,
        BonusSegmentationFeature,
        CustomerFeedbackFeature,
        GamesFeature,
        TallerioFeature,
        MockDataFeature,
        MockScannerFeature,
        NotificationsFeature,
        OffersFeature,
        PaymentSettingsFeature,
        PreferredStoreOffersFeature,
        SandboxNotificationsFeature,
        ShoppingListFeature,
        TelleNiaFeature,
        TicketSelectionFeature,
        VouchersFeature)
  }

  @AppScope
  @Provides
  fun provideFeatureManager(featureManager: FeatureManager): FeatureAccess {
    // Because this binding is @AppScope, every FeatureAccess consumer shares one manager. Through
    // the alias import, the parameter type is FeatureManagerImpl.
    return featureManager
  }

  /**
   * Adds FeatureStatusResolver, one instance per application scope, to the FeatureStore set that
   * FeatureManager reads.
   */
  @AppScope
  @Provides
  @IntoSet
  fun provideFeatureProvider(featureProvider: FeatureStatusResolver): FeatureStore {
    return featureProvider
  }
}
