/*
 * Drives the splash screen: it waits until feature access reports ready, then follows the
 * authentication state and routes through NavGraphRouter. Callers store a deep link and a pending
 * notification before calling observeSplashReady. Each distinct authentication value picks a
 * destination, and a pending notification takes precedence over the deep link. When authenticated,
 * the SplashCallback held in userData receives onReady.
 */
package app.navigation2

import app.auth.AuthScreenFactory
import app.core2.UserPropertiesStore
import app.navigation.DashboardNavigation
import app.navigation.logSplashSyncError
import app.navigation3.withArgs
import app.push.logNotificationOpened
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.notifications.data.NotificationData
import core.mvvm.BaseViewModel
import factory.AppNavigation
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable

class SplashViewModel @Inject constructor(
  private val authenticationManager: AuthenticationManager,
  private val directionsProvider: AppNavigation,
  private val featureManager: FeatureAccess,
  private val navigator: NavGraphRouter,
  private val remoteConfigRepository: UserPropertiesStore,
  private val remoteLogger: RemoteLogger
) : BaseViewModel<SplashViewModel.SplashCallback>() {

  /**
   * Last handled ready state, used to skip repeated emissions.
   */
  private var lastReady: Boolean? = null

  /**
   * Read only when the state turns true, so it must be set before that emission; a null value goes
   * to createDeepLinkIntent unchanged.
   */
  private var deepLink: String? = null

  private var pendingNotification: NotificationData? = null

  /**
   * Navigates to the notification, the deep link or the splash directions depending on [ready].
   */
  private fun applyReadyState(ready: Boolean) {
    // Skips a value equal to the last handled one; the initial null lets the first emission
    // through, whether it is true or false.
    if (lastReady == ready) return
    if (ready) {
      val pushData = pendingNotification
      if (pushData != null) {
        remoteLogger.logNotificationOpened(pushData)
        navigator.navigate(directionsProvider.createNotificationIntent(pushData))
      }
      else {
        navigator.navigate(directionsProvider.createDeepLinkIntent(deepLink))
      }
      userData?.onReady()
    }
    else {
      navigator.navigate(DashboardNavigation.factory.createSplashDirections())
    }
    lastReady = ready
  }

  override fun deactivate() {
    super.deactivate()
    // Runs after the base deactivate, which throws unless the view model is active, so in that
    // case the user is not cleared.
    remoteConfigRepository.clearUser()
  }

  /**
   * Waits for the features to be ready, then follows the authentication state.
   */
  fun observeSplashReady() {
    // firstOrError takes the first feature-ready value and ignoreElement drops it, so
    // authentication is observed only afterwards; if the flow completes without a value, the
    // resulting error is logged through logSplashSyncError.
    featureManager.isReady()
      .asObservable()
      .firstOrError()
      .ignoreElement()
      .andThen(authenticationManager.observeAuthenticated())
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { isReady: Boolean -> applyReadyState(isReady) },
        { error: Throwable -> remoteLogger.logSplashSyncError(error, "Error on Splash") }
      )
      .disposeOnDestroy()
  }

  fun navigateWithAuthConfig(authConfig: AuthConfig) {
    val directions = DashboardNavigation.factory.createAuthDirections()
    val fragment = AuthScreenFactory.createAuthFragment(authConfig)
    navigator.navigate(directions.withArgs(fragment))
  }

  fun setDeepLink(deepLink: String?) {
    this.deepLink = deepLink
  }

  fun setPendingNotification(pushNotification: NotificationData?) {
    pendingNotification = pushNotification
  }

  interface SplashCallback {
    fun onReady()
  }
}
