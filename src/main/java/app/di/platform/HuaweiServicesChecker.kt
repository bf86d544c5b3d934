/*
 * Checks whether Huawei Mobile Services are usable and, for an error the user can resolve, prompts
 * them. isAvailable answers at once; the prompts run asynchronously and never change its result.
 * On the first resolvable error the app's explanation dialog appears, followed by the system
 * resolution dialog once the user confirms. After the preference records that the user is aware,
 * the system dialog is shown directly.
 */
package app.di.platform

import javax.inject.Inject

import android.content.Context
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.illustrationDialog
import app.core2.isHuaweiDeviceSupported
import logging.AppLogger
import app.ui.text.TextResource
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.ixtafen.core.logging.RemoteLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

class HuaweiServicesChecker @Inject constructor(
    private val context: Context,
    private val dialogManager: DialogManager,
    private val activityEngine: ActivityTracker,
    private val huaweiPreferences: HuaweiPreferences,
    private val remoteLogger: RemoteLogger
) {

    private fun onInstallDialogResult(errorCode: Int, confirmed: Boolean) {
        if (confirmed) {
            showErrorDialog(errorCode)
            // The flag is set only on confirmation, so a dismissal or a dialog error leaves the
            // explanation to appear again at the next check.
            huaweiPreferences.isUserAwareOfHuaweiServices = true
        }
    }

    private fun onInstallDialogError(errorCode: Int, error: Throwable) {
        AppLogger.error(error, "Could not show Huawei info dialog")
        showErrorDialog(errorCode)
    }

    private fun showErrorDialog(errorCode: Int) {
        // Nothing is shown when no activity is current; request code 0 is passed.
        activityEngine.currentActivity?.let { act ->
            HuaweiApiAvailability.getInstance().showErrorDialogFragment(act, errorCode, 0)
        }
    }

    fun isAvailable(): Boolean {
        // Unsupported devices return false before any service query, so no dialog or log follows.
        if (!isHuaweiDeviceSupported()) return false
        val dialog = HuaweiApiAvailability.getInstance()
        val errorCode = dialog.isHuaweiMobileServicesAvailable(context)

        if (dialog.isUserResolvableError(errorCode)) {
            if (!huaweiPreferences.isUserAwareOfHuaweiServices) {
                // Explain the Huawei services first; the system resolution dialog follows once confirmed
                rxSingle(Dispatchers.Main) {
                    dialogManager.showIllustrationDialog(illustrationDialog {
                        count = R.drawable.ic_huawei
                        primary = TextResource.string(HuaweiStrings.infoPrimary)
                        secondary = TextResource.string(HuaweiStrings.infoSecondary)
                        tertiary = TextResource.string(HuaweiStrings.infoTertiary)
                    })
                }.subscribe({ confirmed ->
                    onInstallDialogResult(errorCode, confirmed)
                }, { error -> onInstallDialogError(errorCode, error) })
            } else {
                showErrorDialog(errorCode)
            }
        }

        // Any non-success code, resolvable or not, is logged locally and remotely, and the method
        // returns false.
        if (errorCode != ConnectionResult.SUCCESS) {
            "Huawei Services unavailable: $errorCode".also { message ->
                AppLogger.warn(message)
                remoteLogger.logServicesUnavailable(message)
            }
        }

        return errorCode == ConnectionResult.SUCCESS
    }
}
