package app.login

import app.arch.rx.GenericNetworkError
import app.core2.AppInfo
import app.di2.DialogManager
import app.navigation.logAuthConfigError
import app.navigation2.SplashNavigator
import auth.AuthConfigSets
import com.ixtafen.auth.data.AuthWebService
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField

class LoginViewModel(
    private val authWebService: AuthWebService,
    private val networkManager: NetworkManager,
    private val dialogManager: DialogManager,
    private val remoteLogger: RemoteLogger,
    private val navigator: SplashNavigator,
) : BaseViewModel<LoginViewModel.LoginListener>() {

    interface LoginListener {
        fun onLoginSuccess(authConfig: AuthConfig)
    }

    var isInProgress: Boolean by bindField(false, 109)

    fun isFeatureEnabled(): Boolean = AppInfo.instance.isNotStaging()

    fun onLoginClick() {
        if (networkManager.isOnline()) {
            isInProgress = true
            launch2({
                // Passes null as the first argument and requests both the primary and secondary
                // config sets in one call.
                val authConfig = authWebService.getAuthConfig(null, AuthConfigSets.primarySet(), AuthConfigSets.secondarySet())
                // Notifies the listener only if one is attached; the result is dropped otherwise,
                // but the progress flag is still cleared.
                getUserData()?.onLoginSuccess(authConfig)
                isInProgress = false
            }, {
                // Failure must clear the progress flag too, or the in-progress state stays set
                // after an error.
                isInProgress = false
                logAuthConfigError(remoteLogger, it)
            })
        } else {
            // Offline taps never start a request; the error dialog subscription is disposed when
            // the view model goes inactive.
            dialogManager.showError(GenericNetworkError).subscribe().disposeOnInactive()
        }
    }

    fun onBackPressed() {
        navigator.navigateToStart()
    }
}
