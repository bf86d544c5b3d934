package app.rewards

import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.R

/**
 * The rewards overview's list page in the signed-in app: the offers graph's rewardsOverviewScreen, opened
 * for coupon "g1", is made as the navigation host makes it; its layout's container holds the rewards list
 * (injected from the app's graph), which lists the game coupon from the rewards server as a reward row,
 * then opens the coupon it was opened for, once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RewardsServer.App::class)
class RewardsListScreenTest {

    @Test
    fun theOverviewListsTheGameCouponsAndOpensTheCouponItWasOpenedFor() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        ShadowChoreographer.setPaused(true)
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val offers = controller.navInflater.inflate(R.xml.dashboard_nav_graph).findNode(R.id.offersNavGraph) as NavGraph
        val destination = offers.findNode(R.id.rewardsOverviewScreen) as FragmentNavigator.Destination
        val overview = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, destination.className)
            .apply { arguments = RewardsOverviewFragmentArgs("g1").toBundle() } as RewardsOverviewFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, overview).commitNow()
        // The app's offers navigator (one for the app): the directions its screens send to the navigation host.
        val opened = mutableListOf<NavDirections>()
        overview.navigator.getDirections().subscribe { opened += it }

        val list = overview.childFragmentManager.fragments.single() as RewardsListFragment
        assertTrue(list.viewModel is RewardsListViewModel)
        assertTrue("rewards: ${SignedInScreens.texts(overview.view)} ${RewardsServer.requests}",
            until { SignedInScreens.texts(overview.view).contains("Free coffee") })
        println("rewards list texts: ${SignedInScreens.texts(overview.view)}")
        assertTrue(SignedInScreens.texts(overview.view).containsAll(listOf("Game prize", "Activate")))
        assertEquals(listOf(R.id.toCouponDetailsScreen), opened.map { it.actionId })
        assertEquals("g1", opened.single().arguments.getString("couponId"))
    }
}
