/*
 * Runs a payment settings screen that shows the user's first payment card and lets them remove it,
 * open a card endpoint, or create or change a PIN. The child presenters built in the constructor
 * get this object as their command handler, so their clicks come back here. On each activate it
 * handles results left on the navigator by other screens, then reloads cards if external payment
 * is available. Endpoint selection and the PIN item both check the PIN first and may renew the
 * token before navigating. Every Rx call raises isInProgress while it runs, and errors end in a
 * logged dialog via showError.
 */
package app.payment

import android.os.Bundle
import androidx.annotation.StringRes
import app.arch.rx.DefaultResourceError
import app.arch.rx.DisplayableError
import app.arch.rx.FallbackError
import app.arch.rx.GenericDataLoadError
import app.arch.rx.toDisplayError
import app.payments.CreditCard
import app.payments.PaymentConfig
import app.di.pincode.PinCodeRepository
import app.di2.DialogManager
import app.di.checkin.PaymentProvider
import app.menu.model.TrackingManager
import app.navigation3.Navigator
import app.review.ReviewPrompt
import app.ui.text.Strings
import logging.AppLogger
import payment.ui.CreditCardViewModel as CardPresenter
import payment.ui.CommandButton as DeviceBindingPresenter
import payment.ui.AddCardDisclaimerViewModel as DisclaimerPresenter
import payment.ui.ActionButton as ExternalPaymentPresenter
import payment.ui.MobilePayViewModel as MobilePayPresenter
import payment.ui.BiometricSettings as PinPresenter
import biometric.BiometricPinGate
import settings.Expandable
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import com.ixtafen.core.arch.dialogs.DialogAction
import com.ixtafen.core.arch.errorResult
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.error.CppApiError
import com.ixtafen.devicebinding.domain.DeviceBindingRequiredFeature
import com.ixtafen.devicebinding.domain.SignatureError
import com.ixtafen.payment.data.ExternalPaymentFeature
import com.ixtafen.payment.data.MobilePayFeature
import com.ixtafen.payment.data.card.CardType
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import com.ixtafen.paymentsettings.pin.PinCodeType
import devicebinding.check.DeviceBindingRemover
import feature.access.FeatureAccess
import factories.presenters.PaymentSettingsRouter
import factories.presenters.getChangePinCodeResult
import factories.presenters.getCreditCardResult
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.databinding.BR
import paymentsettings.CreditCardAnalytics
import paymentsettings.R

class CreditCardPresenter @Inject constructor(
    private val paymentCardRepository: PaymentConfig,
    private val pinCodeRepository: PinCodeRepository,
    private val navigator: PaymentSettingsRouter,
    private val externalNavigator: Navigator,
    private val deleteUserBindingUseCase: DeviceBindingRemover,
    private val stringResources: Strings,
    private val tracker: TrackingManager,
    private val featureManager: FeatureAccess,
    private val dialogManager: DialogManager,
    isPaymentDisclaimerConfirmedUseCase: ReviewPrompt,
    canProvidePinCodeUseCase: BiometricPinGate,
    biometricPreferences: Expandable,
    mobilePayManager: PaymentProvider
) : BaseViewModel<Any>(),
    DisclaimerPresenter.Commands,
    CardPresenter.CreditCardCommands,
    DeviceBindingPresenter.ClickHandler,
    ExternalPaymentPresenter.ActionHandler,
    MobilePayPresenter.MobilePayCommands {

    /** True when no payment cards were loaded. */
    var isCardListEmpty = false
        /**
         * Written only by showCards, so it turns true only after an empty list loads; the
         * signature-error placeholder card leaves it false.
         */
        private set

    /**
     * Its holderVisibility is switched by showCards: visible when no cards are loaded, hidden
     * otherwise.
     */
    val disclaimerPresenter = DisclaimerPresenter(
        this,
        isPaymentDisclaimerConfirmedUseCase,
        tracker
    )

    /**
     * PIN availability is read once here at construction and is not checked again on later
     * activations.
     */
    val pinPresenter = PinPresenter(
        canProvidePinCodeUseCase.isAvailable(),
        biometricPreferences
    )

    /**
     * The feature flag is fixed at construction here, while activate checks the same flag again
     * each time it runs.
     */
    val externalPaymentPresenter = ExternalPaymentPresenter(
        this,
        featureManager.isAvailable(ExternalPaymentFeature)
    )

    val deviceBindingPresenter = DeviceBindingPresenter(this)

    /**
     * Starts with no card; showCards later sets the first loaded card, and onDeleteCardClicked
     * reads its creditCard1 id.
     */
    val cardPresenter = CardPresenter(
        null,
        this,
        stringResources,
        featureManager.isAvailable(ExternalPaymentFeature)
    )

    val mobilePayPresenter = MobilePayPresenter(
        this,
        mobilePayManager,
        featureManager.isAvailable(MobilePayFeature)
    )

    /**
     * Bound to BR.inProgress so the layout's progress indicator follows every change to this flag.
     */
    var isInProgress by bindField(
        false,
        BR.inProgress
    )

    private fun loadPaymentCards() {
        // A null result is turned into an empty list, so it shows the empty state rather than
        // failing; the flag is raised on subscribe and cleared in doFinally on success or error.
        paymentCardRepository.listCards(true)
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success.
                    showCards(it.orEmpty())
                },
                {
                    // On error - manually log the error before showing it to the user.
                    onCardLoadingFailed(it)
                }
            )
            .disposeOnInactive()
    }

    private fun navigateToEndpoint(creditCardEndpoint: CreditCardEndpoint) {
        // When device binding is required, the chosen endpoint is ignored and only
        // onNewCardChanged(true) is called.
        if (featureManager.isAvailable(DeviceBindingRequiredFeature)) {
            navigator.onNewCardChanged(true)
        } else {
            navigator.openCreditCardScreen(creditCardEndpoint)
        }
    }

    fun navigateBack() {
        navigator.isPoppingBackStack
    }

    /**
     * Clears isInProgress itself because onDeleteCardClicked resets the flag only through
     * doOnError, and a dialog must not appear over a running spinner.
     */
    private fun showError(throwable: Throwable, logMessage: String) {
        AppLogger.error(throwable, "Error while %s", logMessage)
        isInProgress = false
        val errorToDisplay = throwable.toDisplayError()
        // Only these two CppApiError values get a change/cancel choice; any other error gets a
        // plain error dialog.
        if (errorToDisplay is CppApiError &&
            (errorToDisplay == CppApiError.CARD_NOT_REMOVED_ACTIVE_CREDIT ||
                errorToDisplay == CppApiError.CARD_NOT_REMOVED_ACTIVE_PRIME)
        ) {
            // Card couldn't be removed. We need a dialog.
            dialogManager.showChoiceDialog(
                errorToDisplay.titleResId,
                errorToDisplay.bodyResId,
                R.string.blob_view_change_button,
                R.string.blob_view_cancel_button
            )
                .subscribe { action ->
                    if (action == DialogAction.PRIMARY) {
                        // The primary action restarts the CHANGE flow, which checks the PIN
                        // again before navigating.
                        onCardEndpointSelected(CreditCardEndpoint.CHANGE)
                    }
                }
                .disposeOnInactive()
        } else {
            dialogManager.showError(errorToDisplay).subscribe()
                .disposeOnInactive()
        }
    }

    /**
     * The renewal is tied to destroy, not to inactive like the other calls, so it keeps running if
     * the screen becomes inactive while the token is being renewed.
     */
    private fun renewAuthorization(isPinValid: Boolean) {
        // Make sure we have a valid token before we navigate further.
        pinCodeRepository.renewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The token was renewed. Navigate to the correct PIN code screen
                    if (isPinValid) {
                        // A valid PIN leads to the change screen; otherwise the user must create
                        // one.
                        navigator.openPinCodeScreen(PinCodeType.CHANGE)
                    } else {
                        navigator.openPinCodeScreen(PinCodeType.CREATE)
                    }
                },
                {
                    AppLogger.warn(it, "Re-authorization dialog error")
                    // When the user cancels authentication, the error is only logged and no dialog
                    // is shown.
                    if (it !is AuthenticationManager.AuthCanceledByUserException) {
                        dialogManager.showError(it.toDisplayError())
                            .subscribe()
                            .disposeOnInactive()
                    }
                }
            ).disposeOnDestroy()
    }

    override fun openUrl(url: String) {
        externalNavigator.openUrl(url)
    }

    override fun execute() = openHelp()

    fun openHelp() {
        // The phone number comes from a string resource, so it can differ per locale.
        externalNavigator.openPhone(stringResources.getString(R.string.blob_view_help_phone))
    }

    /**
     * Asking for confirmation is delegated to the card presenter; the actual deletion comes
     * through removeCard.
     */
    override fun showDeleteDialog() = cardPresenter.confirmRemove()

    override fun removeCard() = onDeleteCardClicked()

    /**
     * After a successful delete the progress flag stays up, and loadPaymentCards then raises and
     * clears it again. An empty reload switches the screen to the no-card state.
     */
    fun onDeleteCardClicked() {
        tracker.logEvent(CreditCardAnalytics.removeCardClickedEvent())
        paymentCardRepository.deleteCard(cardPresenter.creditCard1?.id.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnError { isInProgress = false }
            .subscribe(
                {
                    // Delete user binding!
                    deleteUserBindingUseCase.delete(true)
                    // The device binding is removed before the reload, so the refreshed screen no
                    // longer reflects the deleted card's binding.
                    loadPaymentCards()
                },
                {
                    showError(it, "deleting credit card")
                }
            )
            .disposeOnInactive()
    }

    override fun handle() = onPinItemClicked()

    /**
     * The PIN check result always goes to renewAuthorization: true opens the change screen and
     * false opens the create screen.
     */
    fun onPinItemClicked() {
        pinCodeRepository.checkPinCode()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                {
                    // Maybe have to renew authorization
                    renewAuthorization(it)
                },
                {
                    showError(it, "Error while fetching pin code")
                }
            )
            .disposeOnInactive()
    }

    fun onCloseClicked() {
        navigator.isPoppingBackStack
    }

    override fun navigate(endpoint: CreditCardEndpoint) = onCardEndpointSelected(endpoint)

    /**
     * With a valid PIN the user goes straight to the endpoint. With no valid PIN,
     * renewAuthorization(false) opens the PIN create screen, and the chosen endpoint is dropped.
     */
    fun onCardEndpointSelected(creditCardEndpoint: CreditCardEndpoint) {
        pinCodeRepository.checkPinCode()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                {
                    // Maybe have to renew authorization
                    if (!it) {
                        renewAuthorization(it)
                    } else {
                        navigateToEndpoint(creditCardEndpoint)
                    }
                },
                {
                    showError(it, "Error while fetching pin code")
                }
            )
            .disposeOnInactive()
    }

    /**
     * Results are read on every activation, and card and PIN results go through the same
     * handleResult with different request codes.
     */
    override fun activate() {
        super.activate()

        navigator.getCreditCardResult()?.also {
            handleResult(RequestCode.CARD, it)
        }

        navigator.getChangePinCodeResult()?.also {
            handleResult(RequestCode.PIN, it)
        }

        // Without the external payment feature no cards are loaded, so cardPresenter keeps its
        // null card and isCardListEmpty stays false.
        if (featureManager.isAvailable(ExternalPaymentFeature)) {
            loadPaymentCards()
        }
    }

    override fun showConfirmDialog(
        resTitle: Int,
        resMessage: Int,
        resOk: Int,
        resCancel: Int
    ): Single<Boolean> {
        // The dialog's Single emits whether the user confirmed, for the child presenter that
        // asked.
        return dialogManager.showConfirmResources(resTitle, resMessage, resOk, resCancel)
    }

    private fun handleResult(requestCode: Int, options: Bundle) {
        // A result code of 1 takes the error path with the Bundle's errorResult, and -1 takes
        // handleDialogResult. Any other value, including the 0 that getInt returns for a missing
        // key, is ignored.
        when (options.getInt("key_args_result_code")) {
            1 -> handleResultWithError(requestCode, options.errorResult)
            -1 -> handleDialogResult(requestCode)
        }
    }

    private fun handleResultWithError(requestCode: Int, result: DisplayableError?) {
        // Each request code supplies its own fallback title and body, which are used only when no
        // specific error text arrives.
        when (requestCode) {
            RequestCode.CARD -> {
                showInfoDialog(result, R.string.blob_view_remove_confirm_title, R.string.blob_view_remove_confirm_body)
            }
            RequestCode.PIN -> {
                showInfoDialog(result, R.string.blob_view_change_pin_confirm_title, R.string.blob_view_change_pin_confirm_body)
            }
        }
    }

    private fun handleDialogResult(requestCode: Int) {
        when (requestCode) {
            // This calls delete with no argument, unlike the delete(true) after removing a card;
            // the PIN code has no branch here.
            RequestCode.CARD -> deleteUserBindingUseCase.delete()
            // Sends the user to the add-card endpoint through navigateToEndpoint, so the
            // device-binding check still applies.
            RequestCode.PIN_CHANGE -> {
                // send user to add credit card screen
                navigateToEndpoint(CreditCardEndpoint.ADD)
            }
        }
    }

    private fun showInfoDialog(
        result: DisplayableError?,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int
    ) {
        // A missing or fallback error is replaced by the screen's own confirmation texts; any
        // other error keeps its own title, body and button text.
        val resultToShow = if (result == null || result is FallbackError) {
            DefaultResourceError(
                titleRes,
                messageRes
            )
        } else {
            result
        }
        dialogManager.showSimpleText(
            resultToShow.title,
            resultToShow.body,
            resultToShow.buttonText
        ).subscribe().disposeOnInactive()
    }

    private fun showCards(cards: List<CreditCard>) {
        // Only the first card is shown: with three cards loaded, cards[0] is passed on and the
        // rest are not shown.
        if (cards.isEmpty()) {
            disclaimerPresenter.holderVisibility = true
            isCardListEmpty = true
            cardPresenter.setCreditCard(null)
        } else {
            isCardListEmpty = false
            disclaimerPresenter.holderVisibility = false
            cardPresenter.setCreditCard(cards[0])
        }
        // notifyChange refreshes every bound field at once, since isCardListEmpty and the
        // disclaimer's visibility are not bound fields.
        notifyChange()
    }

    /**
     * Called when loadPaymentCards fails; the failure is logged before any dialog opens.
     */
    private fun onCardLoadingFailed(throwable: Throwable) {
        val tag = "Payment card data loading failed permanently:"
        AppLogger.error(throwable, tag)

        // Only signature errors are kept; every other failure is shown as a generic error.
        when (val error = (throwable.toDisplayError() as? SignatureError) ?: GenericDataLoadError) {
            is SignatureError -> {
                // Show a placeholder unbound card.
                showCards(listOf(CreditCard(0L, "", CardType.UNBOUND)))
                // The placeholder card (id 0, empty text, UNBOUND type) hides the disclaimer and
                // fills the card view before this confirm dialog opens.
                dialogManager.showConfirmResources(
                    R.string.blob_view_confirm_title,
                    R.string.blob_view_confirm_body,
                    R.string.blob_view_confirm_button,
                    R.string.blob_view_deny_button
                )
                    .subscribe {
                        if (it) navigator.isPoppingBackStack
                    }
                    .disposeOnInactive()
            }
            else -> {
                // Every error that is not a signature error is shown as GenericDataLoadError,
                // whatever it was at first.
                dialogManager.showError(error)
                    .subscribe { navigator.isPoppingBackStack }
                    .disposeOnInactive()
            }
        }
    }

    companion object {
        /**
         * These codes are internal keys that handleResult and its helpers compare; they are not
         * sent to other screens.
         */
        private object RequestCode {
            const val CARD = 1200
            const val PIN = 1300
            const val PIN_CHANGE = 1400
        }
    }
}
