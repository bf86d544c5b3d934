/*
 * Drives a sandbox screen with a crash button and a set of navigation actions handed to an
 * injected navigator. In release builds the crash button goes straight to a confirmation dialog.
 * In other builds an info dialog comes first, and confirming it opens that same confirmation. Each
 * dialog is awaited inside launchUntilOnDestroy, so its flow waits for the user's answer and is
 * tied to this view model. Confirming the final dialog throws an exception on purpose.
 */
package main

import app.core2.AppInfo
import app.di2.DialogManager
import app.di2.confirmationDialog
import core.mvvm.BaseViewModel
import sandbox.SandboxStrings
import app.sandbox.ScreenViewModel
import app.ui.text.TextResource
import javax.inject.Inject

public class SandboxMainViewModel @Inject constructor(
    private val navigator: ScreenViewModel,
    private val dialogManager: DialogManager,
) : BaseViewModel<Any>() {

    /**
     * The title is literal text, not a string resource lookup like the dialog texts.
     */
    public val title: TextResource = TextResource.text("Sandbox Main")

    /**
     * Release builds skip the info step, so there the crash needs only one confirmation.
     */
    public fun onCrashButtonClick() {
        if (AppInfo.instance.isRelease) {
            showCrashConfirmationDialog()
        } else {
            showCrashReportingInfoDialog()
        }
    }

    private fun showCrashConfirmationDialog() {
        launchUntilOnDestroy({
            // The dialog's answer comes back as a boolean, and only a true answer leads to the
            // crash.
            val confirmed = dialogManager.awaitConfirmation(
                confirmationDialog {
                    this.primary = (TextResource.string(SandboxStrings.crashConfirmationPrimary))
                    this.secondary = (TextResource.string(SandboxStrings.crashConfirmationSecondary))
                    // The tertiary and quaternary texts are shared with the info dialog and come
                    // from the same SandboxStrings entries.
                    this.tertiary = (TextResource.string(SandboxStrings.dialogTertiary))
                    this.quaternary = (TextResource.string(SandboxStrings.dialogQuaternary))
                },
            )
            // Crashes the app on purpose so crash reporting can be tested.
            if (confirmed) {
                throw IllegalStateException("Test crash from Sandbox")
            }
        })
    }

    private fun showCrashReportingInfoDialog() {
        // Declining here ends the flow with no crash. Confirming only moves on to the crash
        // confirmation, so a non-release crash needs two confirmations.
        launchUntilOnDestroy({
            val confirmed = dialogManager.awaitConfirmation(
                confirmationDialog {
                    this.primary = (TextResource.string(SandboxStrings.crashReportingInfoPrimary))
                    this.secondary = (TextResource.string(SandboxStrings.crashReportingInfoSecondary))
                    this.tertiary = (TextResource.string(SandboxStrings.dialogTertiary))
                    this.quaternary = (TextResource.string(SandboxStrings.dialogQuaternary))
                },
            )
            if (confirmed) {
                // This starts a second flow through launchUntilOnDestroy from inside the first
                // one, instead of awaiting the next dialog in the same block.
                showCrashConfirmationDialog()
            }
        })
    }

    /**
     * Each open method only forwards to the navigator with no checks of its own. The navigator
     * (app.sandbox.ScreenViewModel) numbers its screens: notifications is its openScreen1, the
     * others follow its order (openScreen13 is this screen, which the developer settings open).
     */
    public fun openHome() { navigator.openScreen2() }
    public fun openProfile() { navigator.openScreen3() }
    public fun openCart() { navigator.openScreen4() }
    public fun openOrders() { navigator.openScreen5() }
    public fun openWallet() { navigator.openScreen6() }
    public fun openSupport() { navigator.openScreen7() }
    public fun openCheckout() { navigator.openScreen8() }
    public fun openSearch() { navigator.openScreen9() }
    public fun openNotifications() { navigator.openScreen1() }
    public fun openLogin() { navigator.openScreen10() }
    public fun openSettings() { navigator.openScreen11() }
    public fun openAbout() { navigator.openScreen12() }
    /**
     * openScreen13 has no caller here, so openHelp goes from openScreen12 straight to
     * openScreen14.
     */
    public fun openHelp() { navigator.openScreen14() }
    public fun openLicenses() { navigator.openScreen15() }
    public fun openFeedback() { navigator.openScreen16() }
    public fun openDebugMenu() { navigator.openScreen17() }
    public fun openPrivacy() { navigator.openScreen18() }
}
