/*
 * Drives a login screen. On the action button it requests an auth config without an id token when
 * the network is connected, hands the result to the bound listener, and keeps an in-progress flag
 * raised for the duration. With no connection it shows a generic network error dialog instead.
 * Back navigation returns to the start screen.
 */
package app.login

import app.arch.rx.GenericNetworkError
import app.core2.AppInfo
import app.di2.DialogManager
import app.navigation.logAuthConfigError
import app.navigation2.SplashNavigator
import auth.mainTokenAudiences
import auth.mainTokenScopes
import com.ixtafen.auth.data.AuthWebService
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val authWebService: AuthWebService,
    private val networkManager: NetworkManager,
    private val dialogManager: DialogManager,
    private val remoteLogger: RemoteLogger,
    private val navigator: SplashNavigator,
) : BaseViewModel<LoginViewModel.LoginListener>() {

    interface LoginListener {
        fun onLoginSuccess(authConfig: AuthConfig)
    }

    /**
     * Observable flag set before the request and cleared on both success and failure, so the
     * screen never stays busy after the call ends.
     */
    var isInProgress: Boolean by bindField(false, 109)

    fun isFeatureEnabled(): Boolean = AppInfo.instance.isNotStaging

    fun onActionButtonClick() {
        if (networkManager.isConnected()) {
            isInProgress = true
            launchUntilOnDestroy({
                // No id token yet (nobody is signed in): asks for the main token's audiences and
                // scopes.
                val authConfig = authWebService.getAuthConfig(null, mainTokenAudiences, mainTokenScopes)
                // If no listener is bound, the config is dropped, but the flag is still cleared.
                userData?.onLoginSuccess(authConfig)
                isInProgress = false
            }, {
                isInProgress = false
                // Failures are logged remotely and not shown to the user.
                remoteLogger.logAuthConfigError(it)
            })
        } else {
            // The dialog subscription is disposed when the view model becomes inactive.
            dialogManager.showError(GenericNetworkError).subscribe().disposeOnInactive()
        }
    }

    fun onBackPressed() {
        navigator.navigateToStart()
    }
}
