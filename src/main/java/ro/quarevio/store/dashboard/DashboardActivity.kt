package ro.quarevio.store.dashboard

import android.os.Bundle
import app.dashboard.DashboardActivityArgs
import app.dashboard.DashboardScreen
import app.databinding.BR
import app.deeplink.DeepLinkHandler
import app.ids.HintNavigationFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import factory.NavGraphHost
import javax.inject.Inject
import javax.inject.Provider
import ro.quarevio.store.R

/**
 * The signed-in start: the dashboard graph under the five tabs of [DashboardScreen]. The splash
 * opens it with [DashboardActivityArgs]; the notification data goes to the start screen with the
 * other start arguments, and the deep link that opened the app is followed once the dashboard is
 * shown.
 */
class DashboardActivity : HintNavigationFragment() {

    companion object {
        private const val VIEW_MODEL_KEY = 0xda5bL
    }

    @Inject
    override lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navGraphHost: NavGraphHost

    @Inject
    lateinit var deepLinkHandlerProvider: Provider<DeepLinkHandler>

    @Inject
    lateinit var viewModelProvider: Provider<DashboardScreen>

    override val deepLinkParser: Provider<DeepLinkHandler> get() = deepLinkHandlerProvider

    override val viewModelKey: Long get() = VIEW_MODEL_KEY

    override val navGraphId2: Int = R.xml.dashboard_nav_graph

    /** The host graph: the tab graphs nested in it get their navigators from [navGraphHost]. */
    override val containerId: Int = R.id.dashboardNavGraph

    override val router: NavGraphHost get() = navGraphHost

    /** The intent's extras are the [DashboardActivityArgs] bundle. */
    override val startArgs: Bundle? get() = intent.extras

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.dashboard_screen, BR.viewModel) { viewModelProvider.get() }
        super.onCreate(savedInstanceState)
    }

    /** After onStart, which resumes the router. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val args = intent.extras?.let { DashboardActivityArgs.fromBundle(it) } ?: DashboardActivityArgs()
        if (savedInstanceState == null) navigateToUri(args.url)
    }
}
