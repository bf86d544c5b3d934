package app.rewards

import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.ui.binding2.FragmentToolbarBinding
import com.ixtafen.shoppinglist.SignedInScreens
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp

/**
 * The rewards overview in the signed-in app: the offers graph's rewardsOverviewScreen destination names
 * the screen; made by the fragment factory as the navigation host makes it, injected from the app's
 * graph and bound through the app-level mapper, it shows its toolbar with the close button, and the
 * close button pops the offers back stack through the app's offers navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class RewardsOverviewScreenTest {

    @Test
    fun overviewShowsItsToolbarAndItsCloseButtonPopsTheOffersBackStack() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val offers = controller.navInflater.inflate(R.xml.dashboard_nav_graph).findNode(R.id.offersNavGraph) as NavGraph
        val destination = offers.findNode(R.id.rewardsOverviewScreen) as FragmentNavigator.Destination
        assertEquals(null, destination.arguments["couponId"]!!.defaultValue)

        val screen = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, destination.className)
            .apply { arguments = RewardsOverviewFragmentArgs().toBundle() } as RewardsOverviewFragment
        // Its list page's loading bubbles animate while the rewards load: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        var pops = 0
        screen.navigator.init({ pops++; true }, { _, _ -> }, { null }, { Observable.empty() })

        assertTrue(screen.viewModel is RewardsOverviewViewModel)
        val binding = screen.binding as FragmentToolbarBinding
        assertEquals(R.id.fragment_container, binding.fragmentContainer.id)
        val close = binding.toolbar.findViewById<View>(app.searchbar.R.id.toolbar_close_button)!!
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertEquals(1, pops)
    }
}
