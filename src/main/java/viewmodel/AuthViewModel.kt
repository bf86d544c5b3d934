package viewmodel

import app.arch.rx.GenericActionError
import app.arch.rx.GenericNetworkError
import app.auth.ScanResultRouter
import app.databinding.BR
import app.di2.DialogManager
import app.navigation3.Navigator
import app.web.WebViewModel
import auth.AuthenticationManagerImpl
import auth.logAuthenticationError
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.mvvm.bindField
import javax.inject.Inject

/**
 * Web sign-in: loads the sign-in page of the config and, when the page sends the browser to the
 * config's callback URL, exchanges that redirect for tokens. A sign-in that a waiting token request
 * opened (RequestNewTokenActivity) releases that request and closes its screen; the first sign-in
 * is followed by the splash, which observes the authentication state.
 */
class AuthViewModel @Inject constructor(
    private val authenticationManager: AuthenticationManagerImpl,
    private val dialogManager: DialogManager,
    private val navigator: Navigator,
    private val router: ScanResultRouter,
    private val networkManager: NetworkManager,
    private val remoteLogger: RemoteLogger,
) : WebViewModel<AuthViewModel.Callbacks>() {

    /** What the sign-in screen hands to its view model. */
    interface Callbacks

    private lateinit var authConfig: AuthConfig

    /** Set once the callback URL has been seen, so a repeated redirect is exchanged only once. */
    private var isAuthenticating = false

    /** The page's own title, shown in the toolbar. */
    var title: String by bindField("", BR.title)
        private set

    fun setup(config: AuthConfig) {
        authConfig = config
    }

    override val startUrl: String
        get() = authConfig.url

    override val extraHeaders: Map<String, String>
        get() = authConfig.headers

    override val customTitle: String?
        get() = title.takeIf { it.isNotEmpty() }

    override fun shouldLoadPage(url: String?): Boolean {
        if (isCallback(url)) {
            onCallback(url!!)
            return false
        }
        return super.shouldLoadPage(url)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        if (isCallback(url)) {
            onCallback(url)
            return true
        }
        return false
    }

    fun onTitleChanged(title: String) {
        this.title = title
    }

    /** A link the page opens in a new window goes to the browser. */
    fun onWindowLinkOpened(url: String?) {
        url?.let { navigator.openUrl(it) }
    }

    /**
     * Leaving the page releases a waiting token request (which then counts as cancelled by the
     * user) before the screen closes.
     */
    fun onBackPressed(): Boolean {
        authenticationManager.cancelTokenRequest()
        return router.isPoppingBackStack
    }

    private fun isCallback(url: String?): Boolean =
        url != null && url.startsWith(authConfig.callbackUrl)

    private fun onCallback(url: String) {
        if (isAuthenticating) return
        if (!networkManager.isConnected()) {
            dialogManager.showError(GenericNetworkError).subscribe().disposeOnInactive()
            return
        }
        isAuthenticating = true
        setLoading(true)
        launchUntilOnDestroy({
            authenticationManager.authenticate(url, authConfig)
            setLoading(false)
            if (authenticationManager.cancelTokenRequest()) {
                router.isPoppingBackStack
            }
        }, { error ->
            isAuthenticating = false
            setLoading(false)
            remoteLogger.logAuthenticationError(error, url, authConfig)
            dialogManager.showError(GenericActionError).subscribe().disposeOnInactive()
        })
    }
}
