/*
 * Hosts the login screen. On attach it injects its dependencies and builds a LoginViewModel
 * through the injected provider for the login_screen layout. It then passes the AuthConfig from
 * each successful login to the SplashViewModel, which it looks up lazily in the shared view model
 * cache under SplashActivity's key.
 */
package ro.quarevio.store.auth

import android.content.Context
import app.ui.binding2.BubbleLoadBinding
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.auth.AuthConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.login.LoginViewModel
import ro.quarevio.store.R
import ro.quarevio.store.splash.SplashActivity
import app.navigation2.SplashViewModel

/**
 * The fragment wrapping the login screen which is responsible for
 * user to authenticate with the app.
 */
class LoginFragment : BaseFragment<LoginViewModel, BubbleLoadBinding>(), LoginViewModel.LoginListener {
    @Inject lateinit var viewModelProvider: Provider<LoginViewModel>
    private val splashViewModel by lazy { viewModelCache.get(SplashActivity.viewModelKey()) as SplashViewModel }

    override fun onAttach(context: Context) {
        // Injection must run first, because viewModelProvider is lateinit and createViewModel
        // below reads it.
        AndroidSupportInjection.inject(this)
        createViewModel(R.layout.login_screen, 238, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onLoginSuccess(authConfig: AuthConfig) {
        splashViewModel.navigateWithAuthConfig(authConfig)
    }
}
