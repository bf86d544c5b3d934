/*
 * Shows a generic error acknowledgement dialog through the dialog manager. The request runs via
 * launchUntilOnDestroy, and any failure is passed to onError, which only logs it.
 */
package app.di.alerts

import app.di2.DialogManager
import app.di2.errorDialog
import logging.AppLogger
import app.ui.text.TextResource
import core.mvvm.BaseViewModel
import core.serialization.StringIds
import javax.inject.Inject

class SandboxDialogViewModel @Inject constructor(
    private val dialogManager: DialogManager
) : BaseViewModel<Any>() {

    fun showErrorDialog() {
        launchUntilOnDestroy(
            block = {
                dialogManager.showAcknowledgement(errorDialog {
                    primary = TextResource.string(StringIds.genericActionErrorTitle)
                    secondary = TextResource.string(StringIds.genericActionErrorBody)
                })
            },
            onError = ::onError
        )
    }

    private fun onError(e: Throwable) {
        AppLogger.error(e)
    }
}
