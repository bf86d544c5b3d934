/*
 * Controls navigation within the offers flow. It picks the graph's start destination from launch
 * arguments and sends map directions out to an external navigator as a view intent. Coupon details
 * are pushed through the inherited navigate.
 */
package app.offers.navigation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import app.core2.MapController
import app.di.AppScope
import app.di.providers.Coordinates
import app.navigation.CouponDetailsNavigation
import app.navigation3.BackStackResultHost
import app.navigation3.Navigator
import app.navigation3.getStartAction
import app.navigation3.getStartDestination
import app.navigation3.withOptions
import app.navigation4.IntentDestination
import javax.inject.Inject
import ro.quarevio.store.R

@AppScope
class OffersNavigator @Inject constructor(
  private val mapProvider: MapController,
  private val externalNavigator: Navigator,
) : BackStackResultHost() {
  override fun applyStartDestination(
    navGraph: NavGraph,
    navigationArgs: Bundle?,
  ) {
    // Explicit start destination first, then the target of a start action, then the offers overview.
    val startDestination = navigationArgs?.getStartDestination()
      ?: navigationArgs?.getStartAction()?.run(navGraph::findNode)?.id
      ?: R.id.offersOverviewScreen
    // When a start action's id has no node in navGraph, findNode returns null, so the offers
    // overview is used instead.
    navGraph.setStartDestination(startDestination)
  }

  fun openInMaps(
    coordinates: Coordinates,
  ) {
    // The map controller turns the latitude and longitude into a URI. Wrapping it in an
    // ACTION_VIEW intent leaves the choice of app to the system.
    val uri = mapProvider.buildNavigationUri(coordinates.latitude, coordinates.longitude)
    externalNavigator.navigateTo(IntentDestination(Intent(Intent.ACTION_VIEW, uri)))
  }

  /** Closes the current screen (pops the offers back stack); false when there was nothing to pop. */
  fun navigateBack(): Boolean = isPoppingBackStack

  fun openCoupon(
    couponId: String,
    options: NavOptions? = null,
  ) {
    // By default options is null, which gives the coupon details direction no extra NavOptions.
    navigate(
      CouponDetailsNavigation.toCouponDetailsScreen(couponId).withOptions(options = options),
    )
  }
}
