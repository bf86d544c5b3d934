/*
 * Builds navigation requests for the offers and rewards overview screens. Each request pairs a
 * destination id with a bundle from that screen's generated fragment args, and passes the caller's
 * transition settings through unchanged.
 */
package app.offers.navigation

import app.navigation3.ExtendedNavDirectionsArgs
import app.offers.overview.OffersOverviewFragmentArgs
import app.rewards.RewardsOverviewFragmentArgs
import com.ixtafen.core.navigation.transitions.TransitionSettings
import ro.quarevio.store.R
import ro.quarevio.store.offers.overview.OffersTab

object NavigationTransitions {
  fun offersOverviewTransition(
    args: TransitionSettings?,
    startTab: OffersTab,
  ): ExtendedNavDirectionsArgs =
    ExtendedNavDirectionsArgs(
      destinationId = R.id.offersOverviewScreen,
      args = OffersOverviewFragmentArgs(startTab).toBundle(),
      transitionSettings = args,
    )

  /**
   * The coupon id may be null and is stored in the args as given.
   */
  fun rewardsOverviewTransition(
    args: TransitionSettings?,
    couponIdToOpen: String?,
  ): ExtendedNavDirectionsArgs =
    ExtendedNavDirectionsArgs(
      destinationId = R.id.rewardsOverviewScreen,
      args = RewardsOverviewFragmentArgs(
        couponToOpen = couponIdToOpen,
      ).toBundle(),
      transitionSettings = args,
    )
}
