/*
 * Builds an OffersNavigator over a map controller that does nothing and a navigator that refuses
 * every target. It wires the navigator's pop callback to a counter through init. It then checks
 * that the view model's navigateBack pops exactly once.
 */
package app.rewards

import android.app.Application
import app.core2.MapController
import app.navigation3.Navigator
import app.offers.navigation.OffersNavigator
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rewards overview's back action pops the offers graph's back stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsOverviewViewModelTest {

    @Test
    fun backPopsTheBackStackOnce() {
        // The map controller is a dynamic proxy whose handler answers null to every call, so no
        // real map is needed.
        val navigator = OffersNavigator(
            java.lang.reflect.Proxy.newProxyInstance(
                MapController::class.java.classLoader, arrayOf(MapController::class.java)
            ) { _, _, _ -> null } as MapController,
            object : Navigator {
                override fun navigateTo(target: app.navigation4.NavigationTarget) = false
            },
        )
        var pops = 0
        // Only the first callback matters here: it counts each pop and reports it done.
        navigator.init({ pops++; true }, { _, _ -> }, { null }, { Observable.empty() })

        RewardsOverviewViewModel(navigator).navigateBack()

        assertEquals(1, pops)
    }
}
