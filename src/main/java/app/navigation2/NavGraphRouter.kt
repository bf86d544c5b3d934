/*
 * Maps a nav graph id to the navigator that serves it and wires that navigator into the result and
 * back-stack handling inherited from NavHostNavigator. A navigator is fetched from its injected
 * provider on every getNavigator call, and each call hands it this router's setResult, popResult
 * and observeResult as function references.
 */
package app.navigation2

import app.auth.ScanResultRouter
import app.navigation3.BackStackResultHost
import app.navigation3.NavHostNavigator
import app.sandbox.ScreenViewModel
import app.ui.text.ResourceNames
import com.ixtafen.core.logging.RemoteLogger
import app.di.AppScope
import javax.inject.Inject
import javax.inject.Provider
import ro.quarevio.store.R

@AppScope
class NavGraphRouter @Inject constructor(
  metaResources: ResourceNames,
  remoteLogger: RemoteLogger,
  private val authNavigatorProvider: Provider<ScanResultRouter>,
  private val sandboxNavigationProvider: Provider<ScreenViewModel>,
  private val splashNavigatorProvider: Provider<SplashNavigator>
) : NavHostNavigator(metaResources, remoteLogger) {

  /**
   * The lambda calls onBackStackPopTriggered each time it is invoked, not once at construction,
   * and is given to every navigator as its backStackPopTrigger.
   */
  private val isLoggedIn: () -> Boolean = { onBackStackPopTriggered() }

  /**
   * Picks the navigator of the given nav graph and wires it to this host's result handling.
   */
  override fun getNavigator(navGraphId: Int): BackStackResultHost {
    // Only the auth, sandbox and splash graphs are handled; any other id throws with the id's
    // friendlyName.
    val navigator = when (navGraphId) {
      R.id.authNavGraph -> authNavigatorProvider.get()
      R.id.sandboxNavGraph -> sandboxNavigationProvider.get()
      R.id.splashNavGraph -> splashNavigatorProvider.get()
      else -> throw UnsupportedOperationException("Missing handling for nav graph " + navGraphId.friendlyName)
    }

    navigator.init(
      backStackPopTrigger = isLoggedIn,
      setResultForPreviousDestination = ::setResult,
      consumeResult = ::popResult,
      consumeResultObservable = ::observeResult
    )
    return navigator
  }
}
