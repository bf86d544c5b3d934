package app.di.vouchers

import app.data2.LongStore
import app.di.AppScope
import app.dispatch.DispatcherProvider
import app.di.providers.StoresRepository
import app.stores.StoreRepository
import app.vouchers.repository.VoucherRepository
import com.ixtafen.vouchers.data.webservice.VouchersWebService
import com.ixtafen.stores.data.web.StoresWebService
import dagger.Module
import dagger.Provides
import data.repository.VouchersRepositoryImpl
import callbacks.FeatureCallbacks as AppFeatureCallbacks
import app.vouchers.feature.FeatureCallbacks

/**
 * The voucher screens' data and host callbacks: one voucher repository (its cached list is shared
 * by the list and details screens), the stores repository its chains and stores come from, and the
 * app's callbacks.
 */
@Module
class VouchersModule {

    @Provides
    @AppScope
    fun provideVoucherRepository(
        webService: VouchersWebService,
        appDispatchers: DispatcherProvider,
        syncTimestampProvider: LongStore
    ): VoucherRepository = VouchersRepositoryImpl(webService, appDispatchers, syncTimestampProvider)

    /**
     * The stores and chains that a voucher names are looked up here (one cache for the app).
     */
    @Provides
    @AppScope
    fun provideStoresRepository(webService: StoresWebService): StoresRepository = StoreRepository(webService)

    @Provides
    fun provideFeatureCallbacks(featureCallbacks: AppFeatureCallbacks): FeatureCallbacks = featureCallbacks
}
