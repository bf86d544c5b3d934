package main

import app.core2.AppInfo
import dialog.DialogManager
import dialog.confirmationDialog
import core.mvvm.BaseViewModel
import sandbox.SandboxStrings
import app.sandbox.ScreenViewModel
import app.ui.text.TextResource

public class SandboxMainViewModel constructor(
    private val navigator: ScreenViewModel,
    private val dialogManager: DialogManager,
) : BaseViewModel() {

    public val title: TextResource = TextResource.factory.text("Sandbox Main")

    public fun onCrashButtonClick() {
        // Release builds go straight to the crash confirmation; other builds first show the crash
        // reporting info dialog.
        if (AppInfo.instance.isRelease) {
            showCrashConfirmationDialog()
        } else {
            showCrashReportingInfoDialog()
        }
    }

    private fun showCrashConfirmationDialog() {
        // The dialog is awaited in a coroutine, so the click handler returns at once and the crash
        // decision comes later.
        launch {
            val confirmed = dialogManager.awaitConfirmation(
                confirmationDialog {
                    this.setPrimary(TextResource.factory.string(SandboxStrings.crashConfirmationPrimary))
                    this.setSecondary(TextResource.factory.string(SandboxStrings.crashConfirmationSecondary))
                    this.setTertiary(TextResource.factory.string(SandboxStrings.dialogTertiary))
                    this.setQuaternary(TextResource.factory.string(SandboxStrings.dialogQuaternary))
                },
            )
            // Crashes the app on purpose so crash reporting can be tested.
            if (confirmed) {
                // Thrown inside launch, so the crash comes from the coroutine rather than from the
                // click handler.
                throw IllegalStateException("Test crash from Sandbox")
            }
        }
    }

    private fun showCrashReportingInfoDialog() {
        launch {
            val confirmed = dialogManager.awaitConfirmation(
                confirmationDialog {
                    this.setPrimary(TextResource.factory.string(SandboxStrings.crashReportingInfoPrimary))
                    this.setSecondary(TextResource.factory.string(SandboxStrings.crashReportingInfoSecondary))
                    this.setTertiary(TextResource.factory.string(SandboxStrings.dialogTertiary))
                    this.setQuaternary(TextResource.factory.string(SandboxStrings.dialogQuaternary))
                },
            )
            if (confirmed) {
                // Accepting the info dialog leads on to the same crash confirmation a release
                // build shows, so two confirmations are needed before the crash.
                showCrashConfirmationDialog()
            }
        }
    }

    /**
     * Each open method only forwards to the navigator with no checks of its own.
     */
    public fun openHome() { navigator.openHome() }
    public fun openProfile() { navigator.openProfile() }
    public fun openCart() { navigator.openCart() }
    public fun openOrders() { navigator.openOrders() }
    public fun openWallet() { navigator.openWallet() }
    public fun openSupport() { navigator.openSupport() }
    public fun openCheckout() { navigator.openCheckout() }
    public fun openSearch() { navigator.openSearch() }
    public fun openNotifications() { navigator.openNotifications() }
    public fun openLogin() { navigator.openLogin() }
    public fun openSettings() { navigator.openSettings() }
    public fun openAbout() { navigator.openAbout() }
    public fun openHelp() { navigator.openHelp() }
    public fun openLicenses() { navigator.openLicenses() }
    public fun openFeedback() { navigator.openFeedback() }
    public fun openDebugMenu() { navigator.openDebugMenu() }
    public fun openPrivacy() { navigator.openPrivacy() }
}
