package ro.quarevio.store.auth

import android.content.Context
import app.ui.binding2.BubbleLoadBinding
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.auth.AuthConfig
import javax.inject.Inject
import app.login.LoginViewModel
import ro.quarevio.store.R
import ro.quarevio.store.splash.SplashActivity
import ro.quarevio.store.splash.SplashViewModel

/**
 * The fragment wrapping the login screen which is responsible for
 * user to authenticate with the app.
 */
class LoginFragment : BaseFragment<LoginViewModel, BubbleLoadBinding>(), LoginViewModel.LoginListener {
    @Inject lateinit var viewModelProvider: hs.a_2<LoginViewModel>
    /**
     * Lazy so the shared splash view model is looked up only on first use, after attach.
     */
    private val viewModel by lazy { sharedViewModels().get(SplashActivity.viewModelKey()) as SplashViewModel }

    override fun onAttach(context: Context) {
        // Injection has to happen before createViewModel, which reads viewModelProvider.
        tr.a_2.b(this)
        createViewModel(R.layout.login_screen, 238, viewModelProvider::get)
        // The view model is created before super.onAttach so it exists when the base class
        // attaches.
        super.onAttach(context)
    }

    override fun onLoginSuccess(authConfig: AuthConfig) {
        viewModel.navigateWithAuthConfig(authConfig)
    }
}
