package app.di

import app.deeplink.FeatureLinkResolver
import app.menu.model.TrackingProperties
import app.menu.model.TrackingService
import app.store.contract.Cleanable
import com.ixtafen.core.logging.RemoteLogEnhancer
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * The sets that the component holders hand out; the application graph declares them, so they
 * exist even before the signed-in graph adds its entries.
 */
@Module
abstract class MultibindingsModule {

    @Multibinds
    abstract fun logEnhancers(): Set<RemoteLogEnhancer>

    @Multibinds
    abstract fun trackingProperties(): Set<TrackingProperties>

    @Multibinds
    abstract fun cleanables(): Set<Cleanable>

    @Multibinds
    abstract fun trackingServices(): Set<TrackingService>

    @Multibinds
    abstract fun featureLinkResolvers(): Set<FeatureLinkResolver>
}
