/*
 * Drives a sandbox screen for trying out snackbars: data-bound toggles and a duration text field
 * shape the snackbar, and onShowSnackbarClick picks how it is shown. The legacy path subscribes to
 * SnackbarManager.showObservable; the other launches a coroutine that builds an overlay config and
 * awaits showSuspend. Both paths turn the returned SnackbarAction into a toast and pass errors to
 * AppLogger. The setters keep the left and right action flags mutually exclusive and notify
 * bindings.
 */
package injection.sandbox

import android.content.Context
import app.di2.createOverlayConfig
import app.extensions.showToast
import logging.AppLogger
import app.databinding.BR
import app.sandbox.SandboxAttrIds
import app.sandbox.SandboxDimenIds
import app.sandbox.SandboxStringIds
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.core.arch.dialogs.SnackbarManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import javax.inject.Inject

class SandboxSnackbarViewModel @Inject constructor(
    private val context: Context,
    private val snackbarManager: SnackbarManager
) : BaseViewModel<Any>() {

  /**
   * Change this only through setLeftActionEnabled so bindings are notified and the right action is
   * cleared.
   */
  private var leftActionEnabled: Boolean = false

  private var rightActionEnabled: Boolean = false

  var showIcon: Boolean by bindField(false, BR.showIcon)

  var usePrimaryBackground: Boolean by bindField(false, BR.usePrimaryBackground)

  var useLegacyComponent: Boolean by bindField(false, BR.useLegacyComponent)

  var useCustomDuration: Boolean by bindField(false, BR.useCustomDuration)

  var duration: String by bindField("2.75", BR.duration)

  var addSlideOffset: Boolean by bindField(false, BR.addSlideOffset)

  private fun showSnackbar() {
    // This call takes no right action, so rightActionEnabled has no effect on the legacy path.
    val disposable = snackbarManager.showObservable(SandboxStringIds.message,
      if (showIcon) SandboxDimenIds.spacingRes else null,
      if (usePrimaryBackground) SandboxAttrIds.styleRes else null,
      if (leftActionEnabled) SandboxStringIds.leftAction else null).subscribe({
        when (it) {
          SnackbarManager.SnackbarAction.ACTION_RIGHT_CLICK -> {
            context.showToast("Info snackbar cancel clicked")
          }
          else -> context.showToast("Info snackbar dismissed")
        }
    }, {
        AppLogger.e(it)
    })
    disposable.disposeOnDestroy()
  }

  private fun showSnackbarCoroutine() {
    launchUntilOnDestroy({
        snackbarManager.showSuspend(createOverlayConfig {
          if (usePrimaryBackground) {
            primaryAnimation = ColorResource.run {
                ofAttr(SandboxAttrIds.styleRes)
            }
          }
          if (this@SandboxSnackbarViewModel.showIcon) {
            priority = SandboxDimenIds.spacingRes
          }
          with(TextResource){
            primaryState = string(SandboxStringIds.message)
            // The setters keep at most one side enabled, so only one of these two blocks assigns
            // tertiaryState.
            if (this@SandboxSnackbarViewModel.leftActionEnabled) {
              tertiaryState = string(SandboxStringIds.leftAction)
            }
            if (this@SandboxSnackbarViewModel.rightActionEnabled) {
              secondaryState = string(SandboxStringIds.rightAction)
              tertiaryState = string(SandboxStringIds.rightActionSecondary)
            }
          }
          if (this@SandboxSnackbarViewModel.useCustomDuration) {
            displayDuration = this@SandboxSnackbarViewModel.duration.toDouble().toDuration(DurationUnit.SECONDS)
          }
          if (addSlideOffset) {
            alpha = 0x100.toFloat()
          }
        }).let {
          when (it) {
            SnackbarManager.SnackbarAction.ACTION_LEFT_CLICK -> context.showToast("Info snackbar action Left clicked")
            SnackbarManager.SnackbarAction.ACTION_RIGHT_CLICK -> context.showToast("Info snackbar action Right clicked")
            else -> context.showToast("Info snackbar dismissed")
          }
        }
    }, { AppLogger.e(it) })
  }

  fun onShowSnackbarClick() {
    when(useLegacyComponent){
      true -> showSnackbar()
      false -> showSnackbarCoroutine()
    }
  }

  fun getLeftActionEnabled(): Boolean {
    return leftActionEnabled
  }

  fun getRightActionEnabled(): Boolean {
    return rightActionEnabled
  }

  /**
   * Turning one side on turns the other off. The recursion stops because the other setter gets
   * false and each setter acts only on a real change: with right on, setLeftActionEnabled(true)
   * notifies left, then right goes off and notifies.
   */
  fun setLeftActionEnabled(value: Boolean) {
    if (this.leftActionEnabled != value) {
      this.leftActionEnabled = value
      notifyPropertyChanged(BR.leftActionEnabled)
      if (value) {
        setRightActionEnabled(false)
      }
    }
  }

  fun setRightActionEnabled(value: Boolean) {
    if (this.rightActionEnabled != value) {
      this.rightActionEnabled = value
      notifyPropertyChanged(BR.rightActionEnabled)
      if (value) {
        setLeftActionEnabled(false)
      }
    }
  }
}
