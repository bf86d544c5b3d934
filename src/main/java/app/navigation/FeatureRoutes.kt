/*
 * Supplies navigation actions without arguments, one per feature plus the splash screen. Each call
 * wraps a generated action id in a new ActionOnlyNavDirections, whose arguments bundle is empty.
 * Callers hand the result to a NavController, which looks the id up among the actions reachable
 * from the current destination, so a route only works where the navigation graph defines that
 * action.
 */
package app.navigation

import ro.quarevio.store.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Contains routes to the features and the splash screen.
 */
class FeatureRoutes {

    /**
     * The functions sit on the companion, so they are called on the class name without creating an
     * instance.
     */
    companion object FeatureRouteFactory {
        fun bonusFeature(): NavDirections = ActionOnlyNavDirections(R.id.toBonusFeature)
        fun contactUsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toContactUsFeature)
        fun gamesFeature(): NavDirections = ActionOnlyNavDirections(R.id.toGamesFeature)
        fun homeFeature(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFeature)
        fun tallerioFeature(): NavDirections = ActionOnlyNavDirections(R.id.toTallerioFeature)
        fun moreMenuFeature(): NavDirections = ActionOnlyNavDirections(R.id.toMoreMenuFeature)
        fun offersFeature(): NavDirections = ActionOnlyNavDirections(R.id.toOffersFeature)
        fun paymentFeature(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentFeature)
        fun paymentSettingsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentSettingsFeature)
        fun dalneVioFeature(): NavDirections = ActionOnlyNavDirections(R.id.toDalneVioFeature)
        fun profileFeature(): NavDirections = ActionOnlyNavDirections(R.id.toProfileFeature)
        fun receiptsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toReceiptsFeature)
        /**
         * DashboardRoutes.sandboxFeature uses the same action id, so both functions lead to the
         * same destination.
         */
        fun sandboxFeature(): NavDirections = ActionOnlyNavDirections(R.id.toSandboxFeature)
        fun scannerFeature(): NavDirections = ActionOnlyNavDirections(R.id.toScannerFeature)
        fun shoppingListFeature(): NavDirections = ActionOnlyNavDirections(R.id.toShoppingListFeature)
        fun splashScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSplashScreen)
        fun telleNiaFeature(): NavDirections = ActionOnlyNavDirections(R.id.toTelleNiaFeature)
        fun storeFinderFeature(): NavDirections = ActionOnlyNavDirections(R.id.toStoreFinderFeature)
        fun vouchersFeature(): NavDirections = ActionOnlyNavDirections(R.id.toVouchersFeature)
    }
}
