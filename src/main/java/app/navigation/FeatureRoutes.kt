package app.navigation

import ro.quarevio.store.R
import u0.a_2
import u0.q_2

/**
 * Contains routes to the features and the splash screen.
 */
class FeatureRoutes {

    /**
     * Each factory returns a parameterless route that carries only the navigation action id. A new
     * feature route needs a matching R.id action.
     */
    companion object FeatureRouteFactory {
        fun bonusFeature(): q_2 = a_2(R.id.toBonusFeature)
        fun contactUsFeature(): q_2 = a_2(R.id.toContactUsFeature)
        fun gamesFeature(): q_2 = a_2(R.id.toGamesFeature)
        fun homeFeature(): q_2 = a_2(R.id.toHomeFeature)
        fun tallerioFeature(): q_2 = a_2(R.id.toTallerioFeature)
        fun moreMenuFeature(): q_2 = a_2(R.id.toMoreMenuFeature)
        fun offersFeature(): q_2 = a_2(R.id.toOffersFeature)
        fun paymentFeature(): q_2 = a_2(R.id.toPaymentFeature)
        fun paymentSettingsFeature(): q_2 = a_2(R.id.toPaymentSettingsFeature)
        fun dalneVioFeature(): q_2 = a_2(R.id.toDalneVioFeature)
        fun profileFeature(): q_2 = a_2(R.id.toProfileFeature)
        fun receiptsFeature(): q_2 = a_2(R.id.toReceiptsFeature)
        fun sandboxFeature(): q_2 = a_2(R.id.toSandboxFeature)
        fun scannerFeature(): q_2 = a_2(R.id.toScannerFeature)
        fun shoppingListFeature(): q_2 = a_2(R.id.toShoppingListFeature)
        /**
         * The splash screen is routed the same way as the features, by a bare action id with no
         * arguments.
         */
        fun splashScreen(): q_2 = a_2(R.id.toSplashScreen)
        fun telleNiaFeature(): q_2 = a_2(R.id.toTelleNiaFeature)
        fun storeFinderFeature(): q_2 = a_2(R.id.toStoreFinderFeature)
        fun vouchersFeature(): q_2 = a_2(R.id.toVouchersFeature)
    }
}
