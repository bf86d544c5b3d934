package app.di.tallerio

import app.injection.norvera.NorveRaLeafletRepository
import dagger.Binds
import dagger.Module
import dealers.DealerRepository

/**
 * The leaflets' data: the dealer repository is the leaflet catalog service's
 * (app.injection.norvera.NorveRaServiceProviderFactory builds it from NorveRaWebService).
 */
@Module
abstract class TallerioModule {

    @Binds
    abstract fun dealerRepository(repository: NorveRaLeafletRepository): DealerRepository
}
