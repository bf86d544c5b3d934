package app.injection.providers

import app.menu.model.TrackingProperties
import app.store.contract.Cleanable
import app.payments.PaymentConfig
import app.payment4.PaymentSessionController
import app.di.checkin.PaymentProvider
import com.ixtafen.core.logging.RemoteLogEnhancer
import android.content.Context
import app.core2.PackageChecker
import app.di.checkin.MobilePayPaymentProvider
import app.payments.PaymentCardsInteractor
import com.ixtafen.core.logging.RemoteLogger
import dagger.Module
import feature.access.FeatureAccess
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class PaymentModule {

    @Provides
    @IntoSet
    fun provideCreditCardExpiryProvider(repository: PaymentConfig): TrackingProperties {
        return CreditCardExpiryProvider(repository)
    }

    /**
     * Each provider returns its argument unchanged and only narrows the type under which the graph
     * exposes it.
     */
    @Provides
    @IntoSet
    fun providePaymentPreferences(preferences: AppPreferences): Cleanable {
        return preferences
    }

    @Provides
    @IntoSet
    fun providePaymentFlowManager(paymentFlowManager: PaymentSessionController): RemoteLogEnhancer {
        return paymentFlowManager
    }

    /** The POS check-in's session adds its details to the remote logs too (DalneVioLog's logCheckInSession). */
    @Provides
    @IntoSet
    fun provideCheckInSessionManager(sessionManager: com.ixtafen.dalnevio.session.DalneVioSessionManager): RemoteLogEnhancer {
        return sessionManager
    }

    /**
     * The implementation is bound by its fully qualified name.
     */
    @Provides
    fun provideBridge(implementation: app.di.checkin.MobilePayPaymentProvider): PaymentProvider {
        return implementation
    }

    @Provides
    fun provideMobilePayPaymentProvider(
        context: Context,
        featureAccess: FeatureAccess,
        preferences: AppPreferences,
        remoteLogger: RemoteLogger,
        packageChecker: PackageChecker,
    ): MobilePayPaymentProvider = MobilePayPaymentProvider(context, featureAccess, preferences, remoteLogger, packageChecker)

    /**
     * The card list is what a started card payment makes stale.
     */
    @Provides
    fun provideSessionStore(cards: PaymentCardsInteractor): SessionStore = cards

    @Provides
    fun providePaymentConfig(cards: PaymentCardsInteractor): PaymentConfig = cards

    /** The pay-in-store flow's callbacks are its navigator's (PIN screen). */
    /** Payment settings' router, one per signed-in session: the PIN screen's view model and the graph share it. */
    @Provides
    @app.di.AuthScope
    fun providePaymentSettingsRouter(callbacks: factories.presenters.PaymentSettingsCallbacks): factories.presenters.PaymentSettingsRouter =
        factories.presenters.PaymentSettingsRouter(callbacks)

    @Provides
    fun providePaymentSettingsCallbacks(navigator: app.di.service.PaymentFlowViewModel): factories.presenters.PaymentSettingsCallbacks = navigator

    @Provides
    fun providePinCodeRepository(repository: app.di.pincode.PinCodeRepositoryImpl): app.di.pincode.PinCodeRepository = repository

    @Provides
    fun providePaymentFlowCallbacks(navigator: app.di.service.PaymentFlowViewModel): app.di.service.PaymentFlowCallbacks = navigator

    /** The payment options' split of the amount over the member's methods (app.injection2.SessionFactory's). */
    @Provides
    internal fun providePaymentOptionsFactory(factory: app.injection2.DefaultPaymentOptionsFactory): app.injection2.PaymentOptionsFactory = factory

    /** The store's name as the payment options show it: the tree's one resolver keeps it as the till sends it. */
    @Provides
    fun provideStoreNameResolver(): app.storename.StoreNameResolver = app.storename.IdentityStoreNameResolver()

    /**
     * Payment settings' biometric PIN pieces (biometric.BiometricPinGate, the overview's biometrics row):
     * the tree's flags under their interfaces' names; the preference is one per signed-in session.
     */
    @Provides
    @app.di.AuthScope
    fun provideBiometricPreferences(): settings.Expandable = app.flags.MutableFlag()

    @Provides
    fun provideBiometricConfig(): settings.Selectable = app.flags.ReadOnlyFlag()

    @Provides
    fun provideCryptographyManager(): settings.Toggleable = app.flags.ToggleFlag()
}
