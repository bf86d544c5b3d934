package ro.quarevio.store.splash

import android.os.Bundle
import app.databinding.BR
import app.navigation2.NavGraphRouter
import app.navigation2.SplashViewModel
import app.ui.binding2.FragmentContainerBinding
import com.ixtafen.core.arch.NavigationActivity
import com.ixtafen.core.notifications.data.NotificationData
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import ro.quarevio.store.R

/**
 * The launcher: hosts the splash nav graph, whose screens share this activity's [SplashViewModel].
 * The model routes to sign-in or to the dashboard, with the deep link or the notification that
 * opened the app; once the dashboard is open the splash is finished.
 */
class SplashActivity : NavigationActivity<SplashViewModel, FragmentContainerBinding>(),
    HasAndroidInjector, SplashViewModel.SplashCallback {

    companion object {
        private const val VIEW_MODEL_KEY = 0x5e1a5L

        /** The cache key of the splash view model, under which the login screen finds it too. */
        fun viewModelKey(): Long = VIEW_MODEL_KEY

        /** The extra that a notification's open intent carries its data in. */
        private const val EXTRA_NOTIFICATION_DATA = "notificationData"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navGraphRouter: NavGraphRouter

    @Inject
    lateinit var viewModelProvider: Provider<SplashViewModel>

    override val viewModelKey: Long get() = viewModelKey()

    override val navGraphId2: Int = R.xml.splash_nav_graph

    override val containerId: Int = R.id.navHostFragment

    override val router: NavGraphRouter get() = navGraphRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.activity_splash, BR.viewModel) { viewModelProvider.get() }
        super.onCreate(savedInstanceState)
        viewModel.setDeepLink(intent.dataString)
        @Suppress("DEPRECATION")
        viewModel.setPendingNotification(intent.getParcelableExtra<NotificationData>(EXTRA_NOTIFICATION_DATA))
        viewModel.observeSplashReady()
    }

    override fun onReady() {
        finish()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
