package app.injection.providers

import app.menu.model.TrackingProperties
import app.store.contract.Cleanable
import app.payments.PaymentConfig
import app.payment4.PaymentSessionController
import app.di.checkin.PaymentProvider
import com.ixtafen.core.logging.RemoteLogEnhancer

class PaymentModule {

    fun provideCreditCardExpiryProvider(repository: PaymentConfig): TrackingProperties {
        return CreditCardExpiryProvider(repository)
    }

    /**
     * Each provider returns its argument unchanged and only narrows the type under which the graph
     * exposes it.
     */
    fun providePaymentPreferences(preferences: AppPreferences): Cleanable {
        return preferences
    }

    fun providePaymentFlowManager(paymentFlowManager: PaymentSessionController): RemoteLogEnhancer {
        return paymentFlowManager
    }

    /**
     * The implementation is bound by its fully qualified name.
     */
    fun provideBridge(implementation: app.di.checkin.PaymentBridgeImpl): PaymentProvider {
        return implementation
    }
}
