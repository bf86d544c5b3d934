package ro.quarevio.store.splash

import android.content.Context
import app.databinding.BR
import app.ui.binding2.LogoAnimationBinding
import com.ixtafen.core.arch.BaseFragment
import core.mvvm.DefaultViewModel
import dagger.android.support.AndroidSupportInjection
import ro.quarevio.store.R

/**
 * The splash graph's start screen: shows the logo while SplashActivity's view model waits for the
 * features and the sign-in state.
 */
class SplashFragment : BaseFragment<DefaultViewModel, LogoAnimationBinding>() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(R.layout.splash_screen, BR.viewModel) { DefaultViewModel() }
        super.onAttach(context)
    }
}
