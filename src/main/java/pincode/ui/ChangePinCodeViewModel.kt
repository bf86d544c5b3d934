/*
 * Drives a two-step PIN entry screen: the first Next stores the typed PIN, and the second compares
 * it with the first and, on a match, saves it through the repository. insertedPinCode holds the
 * first entry and is bound to the title and button text fields, so getTitle and getButtonText
 * switch between enter and confirm strings. pinCodeType must be set before activate, which copies
 * it into isCreateFlow and registers a back handler. Leaving a CREATE flow goes through an exit
 * dialog, while other types cancel at once, and results go back through the router.
 */
package pincode.ui

import androidx.appcompat.app.AppCompatActivity
import app.arch.rx.DisplayableError
import app.arch.rx.toDisplayError
import app.di.pincode.PinCodeRepository
import app.di2.DialogManager
import app.ui.text.Strings
import com.ixtafen.core.arch.dialogs.DialogAction
import com.ixtafen.paymentsettings.pin.PinCodeType
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import factories.presenters.PaymentSettingsCallbacks
import factories.presenters.PaymentSettingsRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import paymentsettings.PaymentSettingsFields
import paymentsettings.PaymentSettingsStrings
import javax.inject.Inject

class ChangePinCodeViewModel @Inject constructor(private val pinCodeRepository: PinCodeRepository,
    private val navigator: PaymentSettingsRouter, private val stringResources: Strings,
    private val dialogManager: DialogManager,
    private val featureCallbacks: PaymentSettingsCallbacks) : BaseViewModel<Any>() {

    /**
     * Null or empty means the first entry has not been taken yet, and the title and button text
     * follow that state.
     */
    private var insertedPinCode: String? by bindFields(null,
            PaymentSettingsFields.title, PaymentSettingsFields.buttonText)
    var isInProgress: Boolean by bindField(false, PaymentSettingsFields.inProgress)
        private set
    var pinCode: String by bindField("", PaymentSettingsFields.pinCode)

    private var isCreateFlow: Boolean = false

    var pinCodeType: PinCodeType = PinCodeType.CREATE

    override fun activate() {
        super.activate()
        isCreateFlow = pinCodeType == PinCodeType.CREATE
        handleScreenNavigation()
    }

    private fun handleScreenNavigation() {
        // The lambda returns true to mark the press as handled, so in a create flow back opens the
        // exit dialog instead of leaving. Otherwise it returns false.
        navigator.registerBackPressedListener {
            if (isCreateFlow) {
                onConfirmClicked()
                true
            } else {
                false
            }
        }.disposeOnInactive()
    }

    fun onConfirmClicked() {
        if (pinCodeType == PinCodeType.CREATE) {
            // Only a SECONDARY answer leaves the screen, as handled in onDialogResult. Any other
            // answer keeps the user on PIN entry.
            dialogManager.showChoiceDialog(PaymentSettingsStrings.exitDialogTitle,
                    PaymentSettingsStrings.exitDialogMessage, PaymentSettingsStrings.exitDialogPrimaryAction,
                    PaymentSettingsStrings.exitDialogSecondaryAction)
                    .subscribe(this::onDialogResult).disposeOnDestroy()
        } else {
            finishWithResult(AppCompatActivity.RESULT_CANCELED, null)
        }
    }

    fun onNextClicked() {
        // Example: typing 1234 and pressing Next stores "1234" and clears the field. Typing 1234
        // again submits it, while typing 1243 shows the mismatch dialog and restarts from the
        // first step.
        if (insertedPinCode.isNullOrEmpty()) {
            insertedPinCode = pinCode
            pinCode = ""
        } else {
            if (insertedPinCode == pinCode) {
                submitNewPin(pinCode)
            } else {
                dialogManager.showError(PinCodeErrorDialog()).subscribe().disposeOnDestroy()
                insertedPinCode = null
                pinCode = ""
            }
        }
    }

    private fun onDialogResult(action: DialogAction) {
        if (action == DialogAction.SECONDARY) {
            // Clearing isCreateFlow means the back handler stops intercepting presses once the
            // user has chosen to exit.
            isCreateFlow = false
            finishWithResult(AppCompatActivity.RESULT_CANCELED, null)
        }
    }

    fun getTitle(): String {
        return if (insertedPinCode.isNullOrEmpty()) {
            stringResources.getString(PaymentSettingsStrings.enterPinTitle)
        } else {
            stringResources.getString(PaymentSettingsStrings.confirmPinTitle)
        }
    }

    fun getButtonText(): String {
        return if (insertedPinCode.isNullOrEmpty()) {
            stringResources.getString(PaymentSettingsStrings.enterPinButtonText)
        } else {
            stringResources.getString(PaymentSettingsStrings.confirmPinButtonText)
        }
    }

    private fun submitNewPin(newPin: String) {
        // isInProgress stays true until the save ends; doFinally, placed after observeOn, resets
        // it on the main thread after success, error or disposal.
        isInProgress = true
        pinCodeRepository.setNewPinCode(newPin)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isInProgress = false }
                .subscribe({ onPinSaved(newPin) }, { e -> onSaveError(e) }).disposeOnDestroy()
    }

    private fun onPinSaved(pin: String) {
        featureCallbacks.showMessage(stringResources.getString(PaymentSettingsStrings.pinCodeSavedText))
        // On success this reports RESULT_OK and opens the credit card list, rather than going
        // through finishWithResult.
        navigator.setChangePinCodeResult(AppCompatActivity.RESULT_OK)
        navigator.openCreditCardList()
    }

    private fun onSaveError(e: Throwable) {
        // A failure reports RESULT_FIRST_USER together with the error converted into a displayable
        // form.
        finishWithResult(AppCompatActivity.RESULT_FIRST_USER, e.toDisplayError())
    }

    private fun finishWithResult(result: Int, data: DisplayableError?) {
        navigator.setChangePinCodeResult(result, data)
        navigator.isPoppingBackStack
    }
}
