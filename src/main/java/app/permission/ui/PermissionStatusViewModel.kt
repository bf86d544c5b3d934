/*
 * Shows the outcome of three fine-location permission checks as text. The silent check reads the
 * grant state directly. The other two subscribe to PermissionManager.checkPermission, one also
 * passing PrePermissionParams built from sandbox icon and string ids, and deliver results on the
 * Android main thread. Each success or error callback hands a title and either the Permission or
 * the Throwable to logResult, which writes the single statusText field.
 */
package app.permission.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import app.permission.Permission
import app.permission.PermissionManager
import app.permission.PrePermissionParams
import app.databinding.BR
import app.sandbox.SandboxDrawableIds
import app.sandbox.SandboxStringIds
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PermissionStatusViewModel @Inject constructor(
  private val permissionManager: PermissionManager
) : BaseViewModel<Any>() {

  /**
   * statusText delegates to this field, which starts as an empty string and is tied to the
   * BR.statusText binding id.
   */
  private val statusTextDelegate = bindField("", BR.statusText)
  var statusText by statusTextDelegate

  fun checkPermissionSilently() {
    // Reads the current grant state synchronously without requesting anything, and passes false as
    // the third Permission argument.
    val granted = permissionManager.isGranted(ACCESS_FINE_LOCATION)
    logResult(
      "Check Permission Silently",
      Permission(ACCESS_FINE_LOCATION, granted, false)
    )
  }

  fun checkPermission() {
    // observeOn moves the callbacks to the main thread, so statusText is written there.
    val disposable = permissionManager.checkPermission(ACCESS_FINE_LOCATION)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onPermissionResult, ::onPermissionError)
    disposable.disposeOnInactive()
  }

  fun checkPermissionWithPrePermissionDialog() {
    val disposable = permissionManager.checkPermission(
      ACCESS_FINE_LOCATION,
      prePermissionParams = PrePermissionParams(
        SandboxDrawableIds.prePermissionIcon,
        SandboxStringIds.prePermissionTitle, SandboxStringIds.prePermissionMessage,
          SandboxStringIds.prePermissionAccept, SandboxStringIds.prePermissionDecline
      )
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onPrePermissionResult, ::onPrePermissionError)
    disposable.disposeOnInactive()
  }

  private fun onPrePermissionResult(permission: Permission) {
    logResult("Check Permission with PrePermissionDialog", permission = permission)
  }

  private fun onPrePermissionError(throwable: Throwable) {
    logResult("Check Permission with PrePermissionDialog", throwable = throwable)
  }

  private fun logResult(title: String, permission: Permission? = null, throwable: Throwable? = null) {
    // takeIf turns each part to null when its argument is null, and orEmpty then drops it; e.g.
    // "Check Permission" with a Permission and no error gives "Check Permission\nresult: "
    // followed by the Permission's text.
    val result = "\nresult: $permission".takeIf { permission != null }
    val error = "\nerror: $throwable".takeIf { throwable != null }
    statusText = "$title${result.orEmpty()}${error.orEmpty()}"
  }

  private fun onPermissionResult(permission: Permission) {
    logResult("Check Permission", permission = permission)
  }

  private fun onPermissionError(throwable: Throwable) {
    logResult("Check Permission", throwable = throwable)
  }

  companion object
}
