/*
 * Checks OffersNavigator against a two-node NavGraph, a MapController proxy and an external
 * Navigator that records what it is given. applyStartDestination is checked by reading the graph's
 * start destination after each call, openCoupon by collecting getDirections(), and openInMaps by
 * the arguments the proxy received and the single target the navigator got.
 */
package app.offers.navigation

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.NavigatorProvider
import app.core2.MapController
import app.navigation3.ExtendedNavDirections
import app.navigation3.ExtendedNavDirectionsArgs
import app.navigation3.Navigator
import app.navigation4.IntentDestination
import app.navigation4.NavigationTarget
import app.di.providers.Coordinates
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/** Where the offers graph starts, and the coupon route it sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersNavigatorTest {

    /**
     * Arguments that MapController calls received, in call order.
     */
    private val asked = mutableListOf<Any?>()
    private val opened = mutableListOf<NavigationTarget>()

    /**
     * Every MapController call records its arguments and returns a geo: Uri built from the first
     * two; for example, (55.5, 12.25) gives geo:55.5,12.25.
     */
    private val navigator = OffersNavigator(
        mapProvider = java.lang.reflect.Proxy.newProxyInstance(
            MapController::class.java.classLoader, arrayOf(MapController::class.java)
        ) { _, _, args -> asked.addAll(args.toList()); Uri.parse("geo:${args[0]},${args[1]}") } as MapController,
        externalNavigator = object : Navigator {
            // add() on a list returns true, so every navigation reports success.
            override fun navigateTo(target: NavigationTarget): Boolean = opened.add(target)
        },
    )

    /**
     * Id of the graph's second node, different from offersOverviewScreen.
     */
    private val couponsList = 1001
    private val graph = NavGraph(NavGraphNavigator(NavigatorProvider())).apply {
        addDestination(NavDestination("fragment").apply { id = R.id.offersOverviewScreen })
        addDestination(NavDestination("fragment").apply { id = couponsList })
        // The graph starts at couponsList, so a start of offersOverviewScreen can only come from
        // the navigator.
        setStartDestination(couponsList)
    }

    /**
     * Lets the navigator set the start node from args and reads it back; the graph is shared, so
     * each call begins from whatever start the previous call left.
     */
    private fun startWith(args: Bundle?): Int {
        navigator.applyStartDestination(graph, args)
        return graph.startDestination
    }

    @Test
    fun theStartScreenIsTheExplicitOneThenTheStartActionsTargetThenTheOverview() {
        // With both given, the explicit startDestination wins over startAction's target.
        val both = ExtendedNavDirectionsArgs(startDestination = couponsList, startAction = R.id.offersOverviewScreen)
        assertEquals(couponsList, startWith(both.toBundle()))

        // With only a start action, its target becomes the start because it is a node of the
        // graph.
        assertEquals(couponsList, startWith(ExtendedNavDirectionsArgs(startAction = couponsList).toBundle()))

        // A start action naming no node of the graph falls through to the overview.
        assertEquals(R.id.offersOverviewScreen, startWith(ExtendedNavDirectionsArgs(startAction = 4242).toBundle()))
        // The previous call moved the start to the overview, so this resets it, to show that null
        // args also lead to the overview.
        graph.setStartDestination(couponsList)
        assertEquals(R.id.offersOverviewScreen, startWith(null))
    }

    @Test
    fun openingACouponSendsTheDetailsRouteWithItsIdAndTheGivenOptions() {
        // Subscribes before any coupon is opened, so both routes are captured.
        val sent = navigator.getDirections().test()
        val options = NavOptions.Builder().setLaunchSingleTop(true).build()

        navigator.openCoupon("c-17")
        navigator.openCoupon("c-18", options)

        // Destructuring throws if fewer than two routes were sent.
        val (plain, withOptions) = sent.values()
        assertEquals(R.id.toCouponDetailsScreen, plain.actionId)
        assertEquals("c-17", plain.arguments.getString("couponId"))
        assertEquals("c-18", withOptions.arguments.getString("couponId"))
        // The options are read from the ExtendedNavDirections' extended args, not from its
        // argument bundle.
        assertEquals(options, (withOptions as ExtendedNavDirections).extendedArgs.options)
    }

    @Test
    fun theMapOpensOutsideTheGraphAsAViewIntentForTheCoordinates() {
        navigator.openInMaps(Coordinates(latitude = 55.5, longitude = 12.25))

        // The proxy received latitude and then longitude as its only two arguments.
        assertEquals(listOf<Any?>(55.5, 12.25), asked)
        // The external navigator received exactly one target, and it is an IntentDestination.
        val intent = (opened.single() as IntentDestination).intent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("geo:55.5,12.25"), intent.data)
    }
}
