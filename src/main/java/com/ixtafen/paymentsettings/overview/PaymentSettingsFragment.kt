package com.ixtafen.paymentsettings.overview

import android.content.Context
import app.databinding.BR
import app.databinding.PaymentSettingsBinding
import app.menu.model.TrackingPage
import app.payment.CreditCardPresenter
import app.store.contract.Injector
import com.ixtafen.core.arch.BaseFragment
import factories.presenters.PaymentSettingsRouter
import javax.inject.Inject
import javax.inject.Provider
import paymentsettings.ScreenDefinitions
import ro.quarevio.store.R

/**
 * Payment settings' overview: the member's saved payment card (add, change, remove), MobilePay, the
 * PIN code (change), biometrics and blocking the card, as app.payment.CreditCardPresenter shows them.
 */
class PaymentSettingsFragment : BaseFragment<CreditCardPresenter, PaymentSettingsBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CreditCardPresenter>

    @Inject
    lateinit var pinCodeNavigator: PaymentSettingsRouter

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        createViewModel(R.layout.fragment_payment_settings, BR.model) { viewModelProvider.get() }
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage get() = ScreenDefinitions.paymentSettingsScreenKey()
}
