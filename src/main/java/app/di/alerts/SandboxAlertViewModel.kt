/*
 * View model for a sandbox screen that opens each kind of dialog through DialogManager and reports
 * the outcome in a toast. Seven click handlers wrap a suspending DialogManager call in
 * launchUntilOnDestroy, so the toast after the call runs only once the dialog has returned a
 * result, and any thrown error goes to onError instead. The text input handler uses a subscription
 * that is disposed on destroy, with its own result and error callbacks. The class keeps no mutable
 * state of its own, only the injected context, dialog manager, navigator and string lookup.
 */
package app.di.alerts

import android.content.Context
import app.di2.DialogManager
import app.di2.actionsDialog
import app.di2.confirmationDialog
import app.di2.errorDialog
import app.di2.illustrationDialog
import app.di2.infoDialog
import app.di2.wizardDialog
import app.extensions.showToast
import app.sandbox.ScreenViewModel
import app.sandbox.SandboxDimenIds
import sandbox.SandboxStrings
import app.sandbox.ThemeSelector
import app.ui.text.Strings
import app.ui.text.TextResource
import com.ixtafen.core.exception.NetworkException
import core.mvvm.BaseViewModel
import app.errorhandling.showError
import dialog.InputValidator
import javax.inject.Inject
import optional.Optional
import timber.log.Timber
import ui.widgets2.Illustration.DrawableIllustration
import ui.widgets2.Illustration.LottieIllustration
import ui.widgets2.WizardStep

class SandboxAlertViewModel @Inject constructor(
    private val context: Context,
    private val dialogManager: DialogManager,
    private val navigator: ScreenViewModel,
    private val stringResources: Strings
) : BaseViewModel<Any>() {

    /**
     * Shared failure callback for every launchUntilOnDestroy block: it logs the throwable and also
     * shows its message, which appears as "Error: null" when the throwable has no message.
     */
    private fun onError(error: Throwable) {
        Timber.e(error)
        context.showToast("Error: ${error.message}")
    }

    /**
     * Returns null when the input is acceptable and a localized message otherwise, so valid length
     * is 3 to 6 characters inclusive; for example "ab" gives the too-short text, "abcdefg" with 7
     * gives the too-long text, and "abc" gives null.
     */
    private fun validateInput(text: String): String? {
        return when {
            text.length < 3 -> {
                stringResources.getString(SandboxStrings.inputErrorTooShort)
            }
            text.length > 6 -> {
                stringResources.getString(SandboxStrings.inputErrorTooLong)
            }
            else -> null
        }
    }

    /**
     * Builds a new list of three wizard pages on each call; the single-page handler picks one of
     * them at random, so its page order and count matter there too.
     */
    private fun createSampleItems(): List<WizardStep> {
        return listOf(
            WizardStep(
                illustration = DrawableIllustration(SandboxDimenIds.marginRes),
                title = TextResource.text("Short titles are the best titles"),
                description = TextResource.text("Tell the user what they need to know in a short"),
                button = TextResource.string(SandboxStrings.wizardFirstPageButton)
            ),
            WizardStep(
                illustration = LottieIllustration("lottie_wiggle.json"),
                title = TextResource.text("If you can’t make the title fit into one line go with two"),
                description = TextResource.text("1 Tell the user what they need to know in a short, precise and concrete way. Maybe you can make it fit into three lines. \n" +
                        "2 Tell the user what they need to know in a short, precise and concrete way. Maybe you can make it fit into three lines. \n" +
                        "3 Tell the user what they need to know in a short, precise and concrete way. Maybe you can make it fit into three lines. \n" +
                        "4 Tell the user what they need to know in a short, precise and concrete way. Maybe you can make it fit into three lines. \n" +
                        "5 Tell the user what they need to know in a short, precise and concrete way. Maybe you can make it fit into three lines. \n" +
                        "6 Tell the user what they need to know in a short, precise and concrete way. Maybe you can make it fit into three lines"),
                button = TextResource.string(SandboxStrings.wizardSecondPageButton)
            ),
            WizardStep(
                illustration = LottieIllustration("lottie_unwrapping.json"),
                title = TextResource.text("Short titles are the best titles"),
                description = TextResource.text("Tell the user what they need to know in a short, precise and concrete way. " +
                        "Maybe you can make it fit into three lines."),
                button = TextResource.string(SandboxStrings.wizardThirdPageButton)
            )
        )
    }

    /**
     * The toast only appears after showAcknowledgement returns; if building or showing the dialog
     * throws, the toast is skipped and onError reports the failure.
     */
    fun onErrorAlertClick() {
        launchUntilOnDestroy({
            dialogManager.showAcknowledgement(
                errorDialog {
                    showError(NetworkException())
                }
            )

            context.showToast("Error Alert dismissed")
        }, ::onError)
    }

    /**
     * The action the user picked is whatever showIllustrationDialog returns, printed as-is in the
     * toast.
     */
    fun onIllustrationAlertClick() {
        launchUntilOnDestroy({
            val action = dialogManager.showIllustrationDialog(
                illustrationDialog {
                    count = SandboxDimenIds.marginRes
                    primary = TextResource.string(SandboxStrings.confirmationAlertPrimary)
                    secondary = TextResource.string(SandboxStrings.confirmationAlertSecondary)
                    tertiary = TextResource.string(SandboxStrings.confirmationAlertTertiary)
                }
            )

            context.showToast("Alert with illustration dismissed \nAction Alert: $action")
        }, ::onError)
    }

    /**
     * Same flow as the error alert, except that showSuspendingDialog builds the dialog from
     * infoDialog texts.
     */
    fun onInfoAlertClick() {
        launchUntilOnDestroy({
            dialogManager.showSuspendingDialog(
                infoDialog {
                    primary = TextResource.string(SandboxStrings.infoAlertPrimary)
                    secondary = TextResource.string(SandboxStrings.infoAlertSecondary)
                    tertiary = TextResource.string(SandboxStrings.infoAlertTertiary)
                }
            )

            context.showToast("Info Alert Dismissed")
        }, ::onError)
    }

    /**
     * Unlike the other handlers, this one uses a subscription instead of a coroutine, so results
     * and errors go to logInputResult and logError rather than onError.
     */
    fun onInputAlertClick() {
        val disposable = dialogManager.showTextInput(
            titleResId = SandboxStrings.inputAlertTitle,
            bodyResId = SandboxStrings.inputAlertSubtitle,
            inputHintResId = SandboxStrings.inputAlertPlaceholder,
            cancelTextResId = SandboxStrings.inputAlertNegativeButton,
            confirmTextResId = SandboxStrings.inputAlertPositiveButton,
            labelResId = SandboxStrings.inputAlertContent,
            inputValidator = object : InputValidator { override fun validate(input: String) = validateInput(input) }
        ).subscribe(
            ::logInputResult,
            ::logError
        )
        // Ties the subscription to the view model's destroy so a dialog still open at that point
        // no longer calls back into this class.
        disposable.disposeOnDestroy()
    }

    /**
     * Shows all three sample pages in order and toasts the action the wizard returns.
     */
    fun onWizardAlertClick() {
        launchUntilOnDestroy({
            val action = dialogManager.showWizard(
                wizardDialog {
                    items = createSampleItems()
                }
            )

            context.showToast("Wizard dialog action $action")
        }, ::onError)
    }

    /**
     * random() never fails here because createSampleItems always returns three pages.
     */
    fun onWizardAlertWithOnePageClick() {
        launchUntilOnDestroy({
            val action = dialogManager.showWizard(
                wizardDialog {
                    // A single, randomly picked page
                    items = listOf(createSampleItems().random())
                }
            )

            context.showToast("Wizard dialog action $action")
        }, ::onError)
    }

    /**
     * The toast prints the awaited result of the four-button actions dialog.
     */
    fun onActionsAlertClick() {
        launchUntilOnDestroy({
            val action = dialogManager.awaitDialogResult(
                actionsDialog {
                    primary = TextResource.string(SandboxStrings.actionsAlertPrimary)
                    secondary = TextResource.string(SandboxStrings.actionsAlertSecondary)
                    tertiary = TextResource.string(SandboxStrings.actionsAlertTertiary)
                    quaternary = TextResource.string(SandboxStrings.actionsAlertQuaternary)
                }
            )

            context.showToast("Action Alert: $action")
        }, ::onError)
    }

    /**
     * awaitConfirmation's result is stored as confirmed and printed directly, so the toast shows
     * its string form.
     */
    fun onConfirmationAlertClick() {
        launchUntilOnDestroy({
            val confirmed = dialogManager.awaitConfirmation(
                confirmationDialog {
                    primary = TextResource.string(SandboxStrings.confirmationAlertPrimary)
                    secondary = TextResource.string(SandboxStrings.confirmationAlertSecondary)
                    tertiary = TextResource.string(SandboxStrings.confirmationAlertTertiary)
                    quaternary = TextResource.string(SandboxStrings.confirmationAlertQuaternary)
                }
            )

            context.showToast("Confirmation Alert: $confirmed")
        }, ::onError)
    }

    /**
     * orNull unwraps the Optional, and the quotes in the toast make an empty string visible.
     */
    private fun logInputResult(input: Optional<String>) {
        context.showToast("Input Alert: '${input.orNull()}'")
    }

    /**
     * Only logs the error; unlike onError it shows no toast, so input dialog failures are silent
     * to the user.
     */
    private fun logError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Reads ThemeSelector.selectedTheme at call time, so the navigator receives whichever theme is
     * selected when this runs.
     */
    fun navigateToNext() {
        navigator.selectTheme(ThemeSelector.selectedTheme)
    }
}
