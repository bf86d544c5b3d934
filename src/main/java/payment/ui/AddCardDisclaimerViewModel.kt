/*
 * Drives the disclaimer step before adding a credit card. Each call to
 * observeDisclaimerConfirmation logs an add-card analytics event and asks the ReviewPrompt for an
 * answer. It navigates to the ADD endpoint only when that answer is true.
 */
package payment.ui

import androidx.databinding.Bindable
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import app.menu.model.TrackingManager
import app.review.ReviewPrompt
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import app.databinding.BR
import paymentsettings.CreditCardAnalytics

class AddCardDisclaimerViewModel(
    commands: Commands,
    private val isPaymentDisclaimerConfirmedUseCase: ReviewPrompt,
    private val tracker: TrackingManager
) : BaseViewModel<AddCardDisclaimerViewModel.Commands>() {

    @get:Bindable var holderVisibility: Boolean by bindField(false, BR.holderVisibility)

    init {
        // Commands are kept in userData and read null-safely when the answer arrives, so a missing
        // handler just skips navigation.
        userData = commands
    }

    private fun onDisclaimerConfirmed(confirmed: Boolean) {
        if (confirmed) {
            userData?.navigate(CreditCardEndpoint.ADD)
        }
    }

    fun observeDisclaimerConfirmation() {
        tracker.logEvent(CreditCardAnalytics.addCardClickedEvent())

        isPaymentDisclaimerConfirmedUseCase.askForReview()
            .subscribe(::onDisclaimerConfirmed)
            .disposeOnInactive()

    }

    interface Commands {
        fun navigate(endpoint: CreditCardEndpoint)
    }


}
