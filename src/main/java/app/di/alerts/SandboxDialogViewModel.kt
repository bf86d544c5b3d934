package app.di.alerts

import app.di2.DialogManager
import app.di2.errorDialog
import logging.AppLogger
import app.ui.text.TextResource
import core.mvvm.BaseViewModel
import core.serialization.TextIds

class SandboxDialogViewModel(
    private val dialogManager: DialogManager
) : BaseViewModel() {

    fun showErrorDialog() {
        // Errors raised while showing the dialog are handed to onError, which only logs them.
        launchSafely(
            block = {
                dialogManager.showAcknowledgement(errorDialog {
                    setPrimary(TextResource.factory.string(TextIds.errorDialogPrimary))
                    setSecondary(TextResource.factory.string(TextIds.errorDialogSecondary))
                })
            },
            onError = ::onError
        )
    }

    private fun onError(e: Throwable) {
        AppLogger.error(e)
    }
}
