package factory

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.DashboardNavigation
import app.navigation.FeatureRoutes
import app.navigation3.ExtendedNavDirectionsArgs
import app.navigation3.withArgs
import app.storefinder2.StoreFinderDestinations
import com.ixtafen.core.notifications.data.NotificationData
import com.ixtafen.core.navigation.transitions.TransitionSettings
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import com.ixtafen.tellenia.overview.TelleNiaTab
import javax.inject.Inject
import providers.ReceiptScreens
import ro.quarevio.store.R
import shoppinglist.ShoppingListScreens

/**
 * The app's directions to its features, for the screens that open one feature from another (the
 * splash, home, the more menu, the news feed and check-in). Each is a feature route of
 * [FeatureRoutes], with the feature's start arguments where it takes some.
 */
class AppNavigation @Inject constructor() {

    /** The dashboard, opened on the notification that started the app. */
    fun createNotificationIntent(notificationData: NotificationData): NavDirections =
        DashboardNavigation.dashboardScreen(notificationData = notificationData)

    /** The dashboard, opened on the deep link that started the app (none: the home tab). */
    fun createDeepLinkIntent(deepLink: String?): NavDirections = DashboardNavigation.dashboardScreen(url = deepLink)

    fun openHome(): NavDirections = FeatureRoutes.homeFeature()

    fun openOffers(): NavDirections = FeatureRoutes.offersFeature()

    // Three of the names below don't say where their one caller goes: the dashboard's pay tab opens the
    // scanner (its destination, scannerScreen) with openPaymentSettings(), the more menu's payment
    // settings item calls openPayment() and its profile item openScanner(). Each leads where its caller goes.

    /** The pay tab's scanner. */
    fun openPaymentSettings(): NavDirections = FeatureRoutes.scannerFeature()

    fun openTallerio(): NavDirections = FeatureRoutes.tallerioFeature()

    fun openMoreMenu(): NavDirections = FeatureRoutes.moreMenuFeature()

    /** The payment settings. */
    fun openPayment(): NavDirections = FeatureRoutes.paymentSettingsFeature()

    /** The member profile. */
    fun openScanner(): NavDirections = FeatureRoutes.profileFeature()

    fun openContactUs(): NavDirections = FeatureRoutes.contactUsFeature()

    fun openTelleNia(): NavDirections = FeatureRoutes.telleNiaFeature()

    fun openReceipts(): NavDirections = FeatureRoutes.receiptsFeature()

    fun openReceipt(receiptId: String): NavDirections =
        FeatureRoutes.receiptsFeature().withArgs(ReceiptScreens.receiptScreen(receiptId, startForResult = false))

    fun openShoppingList(): NavDirections = FeatureRoutes.shoppingListFeature().withArgs(ShoppingListScreens.createScreen())

    /** The shared shopping list that a join link names, joined on its content screen. */
    fun openShoppingListJoin(joinUrl: ShoppingListJoinUrl): NavDirections =
        FeatureRoutes.shoppingListFeature().withArgs(ShoppingListScreens.createJoinScreen(joinUrl))

    /** The store finder, limited to the given chains. */
    fun openStoreFinderByChainIds(chainIds: Collection<String>): NavDirections =
        FeatureRoutes.storeFinderFeature().withArgs(StoreFinderDestinations.selectionDestination(chainIds, showTabbar = true))

    fun openStoreFinderByChains(chainIds: Collection<String>): NavDirections =
        FeatureRoutes.storeFinderFeature().withArgs(StoreFinderDestinations.detailDestination(chainIds))

    /** Check-in at the till that the code names; the code travels as the feature's argument. */
    fun openDalneVio(code: DalneVioCode): NavDirections =
        FeatureRoutes.dalneVioFeature().withArgs(
            ExtendedNavDirectionsArgs(args = Bundle().apply { putParcelable(DALNE_VIO_CODE, code) }),
        )

    // The home blobs' routes: each opens its feature with the blob's transition settings.

    fun openOffers(transitionSettings: TransitionSettings): NavDirections =
        FeatureRoutes.offersFeature().withArgs(ExtendedNavDirectionsArgs(transitionSettings = transitionSettings))

    fun openBonus(transitionSettings: TransitionSettings): NavDirections =
        FeatureRoutes.bonusFeature().withArgs(ExtendedNavDirectionsArgs(transitionSettings = transitionSettings))

    fun openReceipts(transitionSettings: TransitionSettings): NavDirections =
        FeatureRoutes.receiptsFeature().withArgs(ExtendedNavDirectionsArgs(transitionSettings = transitionSettings))

    fun openVouchers(transitionSettings: TransitionSettings): NavDirections =
        FeatureRoutes.vouchersFeature().withArgs(ExtendedNavDirectionsArgs(transitionSettings = transitionSettings))

    /** The vouchers feature opened on the details of the voucher [voucherId]. */
    fun openVoucherById(voucherId: Long, transitionSettings: TransitionSettings): NavDirections =
        FeatureRoutes.vouchersFeature().withArgs(
            ExtendedNavDirectionsArgs(
                transitionSettings = transitionSettings,
                args = Bundle().apply { putLong("id", voucherId) },
                startDestination = R.id.voucherDetailsScreen,
            ),
        )

    /** The stamp cards opened on [tab]. */
    fun openTelleNiaTab(tab: TelleNiaTab, transitionSettings: TransitionSettings): NavDirections =
        FeatureRoutes.telleNiaFeature().withArgs(
            ExtendedNavDirectionsArgs(transitionSettings = transitionSettings, args = Bundle().apply { putSerializable("tab", tab) }),
        )

    /** The game [gameId] (the games feature's web page). */
    fun openGame(gameId: Long): NavDirections =
        FeatureRoutes.gamesFeature().withArgs(ExtendedNavDirectionsArgs(args = Bundle().apply { putLong("gameId", gameId) }))

    /** The offers feature opened on the ticket selection of [ticketId]. */
    fun openTicketSelection(ticketId: String): NavDirections =
        FeatureRoutes.offersFeature().withArgs(
            ExtendedNavDirectionsArgs(args = Bundle().apply { putString("ticketId", ticketId) }, startDestination = R.id.ticketSelectionScreen),
        )

    companion object {
        const val DALNE_VIO_CODE = "dalneVioCode"
    }
}
