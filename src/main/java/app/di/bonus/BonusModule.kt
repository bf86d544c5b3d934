package app.di.bonus

import android.content.Context
import app.bonus.di.BonusRepositoryImpl
import app.core2.UserPropertiesStore
import app.di.AppScope
import app.receipts.ReceiptsRepository
import com.google.gson.Gson
import com.ixtafen.bonus.data.web.BonusWebService
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import dagger.Module
import dagger.Provides
import feature.access.FeatureAccess
import network2.ApiClient

/**
 * The bonus screens' data: the bonus web service and the repository over it (app.bonus.di's
 * BonusServiceFactory builds BonusRepositoryImpl from the web service; the use cases take it as
 * ReceiptsRepository). One repository for the graph: the details screen reads the items that
 * the history list loaded into it.
 */
@Module
class BonusModule {

    @Provides
    fun provideBonusWebService(
        remoteConfigRepository: UserPropertiesStore,
        authServiceApiBuilder: ApiClient,
        context: Context,
        featureManager: FeatureAccess,
        gson: Gson,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    ): BonusWebService = BonusWebService(remoteConfigRepository, authServiceApiBuilder, context, featureManager, gson, remoteLogInterceptorBuilder)

    @Provides
    @AppScope
    fun provideBonusRepository(webService: BonusWebService): ReceiptsRepository = BonusRepositoryImpl(webService)

    /** The account bonus history's host callbacks: the app's callbacks class. */
    @Provides
    fun provideFeatureCallbacks(featureCallbacks: callbacks.FeatureCallbacks): app.res.FeatureCallbacks = featureCallbacks

    /** The bonus overviews' host callbacks: the app's callbacks class. */
    @Provides
    fun provideOverviewCallbacks(featureCallbacks: callbacks.FeatureCallbacks): segmentation.FeatureCallbacks = featureCallbacks

    /** The freemium bonus overview's host callbacks: the app's callbacks class. */
    @Provides
    fun provideFreemiumCallbacks(featureCallbacks: callbacks.FeatureCallbacks): bonusfeature.FeatureCallbacks = featureCallbacks
}
