/*
 * Backs a sandbox screen for exercising push notifications: it posts a locally built notification,
 * switches notifications on or off, registers or unregisters the push token and shows the current
 * token. Each token operation is an Rx stream observed on the main thread. The stream sets
 * isInProgress on subscribe, then clears it and re-announces the enabled state in doFinally, and
 * shows a dialog for success or failure. Bound fields notify data binding through their BR ids,
 * and each subscription is handed to disposeOnInactive.
 */
package sandbox.injection

import com.ixtafen.core.notifications.data.NotificationData
import app.di2.DialogManager
import app.di2.errorDialog
import app.di2.infoDialog
import app.errorhandling.showError
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.random.Random
import logging.AppLogger
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import app.notifications2.NotificationCreator
import app.injection.auth.PushTokenRegistrar
import app.databinding.BR
import sandbox.SandboxStrings
import javax.inject.Inject
import app.ui.text.TextResource

class SandboxNotificationsViewModel @Inject constructor(
  private val notificationTokenRegistrationManager: PushTokenRegistrar,
  private val notificationCreator: NotificationCreator,
  private val dialogManager: DialogManager
) : BaseViewModel<Any>() {
  var isInProgress by bindField(false, BR.inProgress)

  /**
   * Holds "N/A" until the token stream delivers a token, and activate maps an empty token back to
   * "N/A".
   */
  var token by bindField("N/A", BR.token)

  var notificationData: NotificationData? by bindField(null, BR.notificationData)

  /**
   * Logs first, then shows an acknowledgement dialog through launchUntilOnDestroy, with showError
   * filling its content from the same throwable.
   */
  private fun handleError(throwable: Throwable, message: String) {
    AppLogger.error(throwable, message)

    launchUntilOnDestroy({
      dialogManager
          .showAcknowledgement(errorDialog {
            showError(throwable)
          })
    })
  }

  fun sendTestNotification() {
    // Random.nextInt(1000) yields 0 to 999, used both as the notification id and in the title, so
    // two taps can draw the same id.
    val id = Random.nextInt(1000)

    // Title and body mix HTML tags with escaped surrogate pairs, so the creator receives markup
    // and non-BMP characters rather than plain text.
    with(NotificationData(
        id.toString(),
        "#$id Notification <b>title</b> \uD83D\uDE00",
        "<h1>Lorem</h1> ipsum dolor sit <p>amet</p>\uD83D\uDE08, <b>consectetur</b> adipiscing elit. Vivamus mattis magna quis velit imperdiet, ac finibus tortor posuere. Sed elementum nunc lectus, quis elementum diam sodales non. Integer commodo urna magna, et blandit ligula imperdiet eu. Suspendisse tempor auctor urna nec egestas. In bibendum nunc sit amet tellus hendrerit placerat quis id arcu. Integer ornare justo eget tellus eleifend, a semper augue porta"
    )) {
      notificationCreator.show(this)
    }
  }

  fun toggleNotifications() {
    // The state is read once and the opposite is requested. The same enable value picks the
    // success text, e.g. enabled=true gives enable=false and tokenUnregistered.
    val enabled = isNotificationsEnabled()
    val enable = !enabled
    AppLogger.debug("onEnableNotificationsClick: enable: $enable")

    val subscription = notificationTokenRegistrationManager.setNotificationsEnabled(enable)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { isInProgress = true }
        .doFinally {
          isInProgress = false
          refreshState()
        }
        .subscribe(
            {
              showTokenDialog(if (enable) SandboxStrings.tokenRegistered else SandboxStrings.tokenUnregistered)
            },
            {
              handleError(it, "Failed to update notification settings")
            })

    subscription.disposeOnInactive()
  }

  fun registerToken() {
    val subscription = notificationTokenRegistrationManager.registerTokenCompletable()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          isInProgress = true
        }
        .doFinally {
          isInProgress = false
          refreshState()
        }
        .subscribe({
          showTokenDialog(SandboxStrings.tokenRegistered)
        },
            { throwable ->
              handleError(throwable, "Error while register token")
            })

    subscription.disposeOnInactive()
  }

  fun unregisterToken() {
    val subscription = notificationTokenRegistrationManager.unregisterPushToken()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          isInProgress = true
        }
        .doFinally {
          isInProgress = false
          refreshState()
        }
        .subscribe({
          showTokenDialog(SandboxStrings.tokenUnregistered)
        }, { throwable ->
          handleError(throwable, "Error while unregister token")
        })

    subscription.disposeOnInactive()
  }

  override fun activate() {
    super.activate()

    // The token stream is subscribed when activate runs and is released through
    // disposeOnInactive like the other calls.
    val subscription = notificationTokenRegistrationManager.tokenObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              AppLogger.debug("onActive: onTokenChanged: $it")
              // An empty token is shown as "N/A" so the field never goes blank.
              token = if (it.isEmpty()) "N/A" else it
            },
            {
              handleError(it, "Error getting push token")
            })

    subscription.disposeOnInactive()
  }

  /**
   * message is a string resource id. Title and confirm label are fixed, so only the middle text
   * differs between the registered and unregistered cases.
   */
  private fun showTokenDialog(message: Int) {
    launchUntilOnDestroy({
      dialogManager
          .showSuspendingDialog(infoDialog {
            primary = TextResource.string(SandboxStrings.tokenDialogTitle)
            secondary = TextResource.string(message)
            tertiary = TextResource.string(SandboxStrings.dialogConfirm)
          })
    })
  }

  /** The switch reads isNotificationsEnabled, which the calls above change. */
  private fun refreshState() {
    notifyPropertyChanged(BR.notificationsEnabled)
  }

  /**
   * Returns null when no data is set, passing absence on to the binding instead of a placeholder
   * string.
   */
  fun getNotificationDataString(): String? = notificationData?.toString()

  /**
   * Not cached: every read asks the registrar, which is why refreshState only needs to raise the
   * change notification for the switch to show the new value.
   */
  fun isNotificationsEnabled() = notificationTokenRegistrationManager.areNotificationsEnabled()

  companion object
}
