package app.di

import android.content.Context
import app.background.ImageLoader
import app.core2.UserPropertiesStore
import app.coupons.di.CouponsRepositoryImpl
import app.customerfeedback.dao.CustomerFeedbackItemDao
import app.customerfeedback.dao.CustomerFeedbackOptionDao
import app.data2.LongStore
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.factory.DefaultSchedulerProvider
import app.factory.SchedulerProvider
import app.feedback2.CustomerFeedbackRepositoryImpl
import app.feedback3.FeedbackRepository
import app.feedback4.CustomerFeedbackService
import app.games.GamesRepositoryImpl
import app.navigation3.Navigator
import com.google.gson.Gson
import com.ixtafen.core.arch.ActivityNavigator
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.coupons.data.web.CouponsWebService
import com.ixtafen.customerfeedback.data.web.CustomerFeedbackWebServiceImpl
import coupons.api.CouponRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import feature.access.FeatureAccess
import game.GameRepository
import network2.ApiClient

/**
 * The application graph's interfaces bound to the tree's implementations.
 */
@Module
abstract class AppBindingsModule {

    @Binds
    abstract fun contactUsFeatureCallbacks(callbacks: callbacks.FeatureCallbacks): app.contactus.FeatureCallbacks

    @Binds
    abstract fun gamesFeatureCallbacks(callbacks: callbacks.FeatureCallbacks): holder.RewardCouponGateway

    @Binds
    abstract fun dispatcherProvider(provider: DefaultDispatcherProvider): DispatcherProvider

    @Binds
    abstract fun profileSection(navigator: app.profile.ProfileViewModel): app.profile.ProfileSection

    @Binds
    abstract fun schedulerProvider(provider: DefaultSchedulerProvider): SchedulerProvider

    @Binds
    abstract fun imageLoader(loader: factories.services.ImageLoader): ImageLoader

    @AppScope
    @Binds
    internal abstract fun navigator(navigator: ActivityNavigator): Navigator

    /** The coupons (one cache for the app: CouponsRepositoryImpl keeps the loaded list in a relay). */
    @AppScope
    @Binds
    abstract fun couponRepository(repository: CouponsRepositoryImpl): CouponRepository

    /** The games (app.games.GamesServiceFactory builds GamesRepositoryImpl from its web service). */
    @Binds
    abstract fun gameRepository(repository: GamesRepositoryImpl): GameRepository

    /** The customer feedback web service (app.feedback3.CustomerFeedbackWebServiceFactory). */
    @Binds
    abstract fun feedbackRepository(webService: CustomerFeedbackWebServiceImpl): FeedbackRepository

    /** The links the sandbox's deep-link screen lists (AppModule provides the list). */
    @Binds
    abstract fun deeplinkProvider(links: app.deeplinks.DeeplinkList): app.deeplinks.DeeplinkProvider

    companion object {

        /** As app.coupons.di.CouponsServiceFactory's service provider; same inputs as the bonus web service. */
        @Provides
        fun provideCouponsWebService(
            context: Context,
            remoteConfigRepository: UserPropertiesStore,
            authServiceApiBuilder: ApiClient,
            featureManager: FeatureAccess,
            gson: Gson,
            remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
        ): CouponsWebService = CouponsWebService(context, remoteConfigRepository, authServiceApiBuilder, featureManager, gson, remoteLogInterceptorBuilder)

        /** The customer feedback items, cached in the database (one cache for the app). */
        @Provides
        @AppScope
        fun provideCustomerFeedbackService(
            webService: FeedbackRepository,
            optionsDao: CustomerFeedbackOptionDao,
            feedbackItemsDao: CustomerFeedbackItemDao,
            syncTimestampProvider: LongStore,
        ): CustomerFeedbackService = CustomerFeedbackRepositoryImpl(webService, optionsDao, feedbackItemsDao, syncTimestampProvider)
    }
}
