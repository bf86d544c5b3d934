package factory

import android.os.Bundle
import app.di.AppScope
import app.more.MoreFragment
import app.nav.transition.BonusNavigator
import app.nav.transitions.CatalogNavViewModel
import app.offers.navigation.OffersNavigator
import app.navigation3.BackStackResultHost
import app.navigation3.NavHostNavigator
import app.newsfeed4.UrlNavigator
import app.profile.ProfileViewModel
import app.ui.text.ResourceNames
import com.ixtafen.core.logging.RemoteLogger
import javax.inject.Inject
import javax.inject.Provider
import navigation.VouchersNavigator
import ro.quarevio.store.R

/**
 * The dashboard's [NavHostNavigator]: routes the directions of the tab bar and of the screens
 * inside the tabs (home, news feed, more menu) into the dashboard graph, and hands each nested
 * feature graph the navigator that sets its start screen and sends its screens' directions.
 */
@AppScope
class NavGraphHost @Inject constructor(
    metaResources: ResourceNames,
    remoteLogger: RemoteLogger,
    private val offersNavigatorProvider: Provider<OffersNavigator>,
    private val moreMenuNavigatorProvider: Provider<MoreFragment>,
    private val tallerioNavigatorProvider: Provider<CatalogNavViewModel>,
    private val bonusNavigatorProvider: Provider<BonusNavigator>,
    private val homeNavigatorProvider: Provider<UrlNavigator>,
    private val vouchersNavigatorProvider: Provider<VouchersNavigator>,
    private val profileNavigatorProvider: Provider<ProfileViewModel>,
    private val scannerNavigatorProvider: Provider<app.checkin.DirectionsNavigator>,
    private val receiptsNavigatorProvider: Provider<providers.ReceiptViewModel>,
    private val contactUsNavigatorProvider: Provider<app.contactus2.ContactUsScreen>,
    private val telleNiaNavigatorProvider: Provider<app.tellenia.nav.WeldeTorSelectionAction>,
    private val storeFinderNavigatorProvider: Provider<app.storefinder2.StoreSelectionViewModel>,
    private val gamesNavigatorProvider: Provider<holder.RewardCouponScreen>,
) : NavHostNavigator(metaResources, remoteLogger) {

    /**
     * As the splash's router: the back-stack check handed to the graphs' navigators is read at call
     * time.
     */
    private val isBackStackPopped: () -> Boolean = { onBackStackPopTriggered() }

    /**
     * A fresh navigator of the given graph, wired to this host's result handling; a graph without
     * one throws.
     */
    override fun getNavigator(navGraphId: Int): BackStackResultHost {
        val navigator = when (navGraphId) {
            R.id.homeNavGraph -> homeNavigatorProvider.get()
            R.id.offersNavGraph -> offersNavigatorProvider.get()
            R.id.moreMenuNavGraph -> moreMenuNavigatorProvider.get()
            R.id.tallerioNavGraph -> tallerioNavigatorProvider.get()
            R.id.bonusNavGraph -> bonusNavigatorProvider.get()
            R.id.vouchersNavGraph -> vouchersNavigatorProvider.get()
            R.id.scannerNavGraph -> scannerNavigatorProvider.get()
            // The shopping lists belong to the signed-in session: its router is the auth scope's.
            R.id.shoppingListNavGraph -> app.di.ComponentHolder.getAuthComponent().shoppingListRouter()
            R.id.profileNavGraph -> profileNavigatorProvider.get()
            R.id.telleNiaNavGraph -> telleNiaNavigatorProvider.get()
            R.id.storeFinderNavGraph -> storeFinderNavigatorProvider.get()
            // POS check-in belongs to the signed-in session too (its session manager starts payments).
            R.id.dalneVioNavGraph -> app.di.ComponentHolder.getAuthComponent().dalneVioNavigator()
            // Pay in store too: the flow's navigator follows the signed-in session's payment session.
            R.id.paymentNavGraph -> app.di.ComponentHolder.getAuthComponent().paymentFlowNavigator()
            // Payment settings (the pay flow's PIN creation) too: its router is the signed-in session's.
            R.id.paymentSettingsNavGraph -> app.di.ComponentHolder.getAuthComponent().paymentSettingsRouter()
            // The pay flow's add-card step (payment settings' credit card screen): the same router.
            R.id.creditCardNavGraph -> app.di.ComponentHolder.getAuthComponent().paymentSettingsRouter()
            // The more menu's payment settings (the overview): the same router.
            R.id.paymentSettingsOverviewNavGraph -> app.di.ComponentHolder.getAuthComponent().paymentSettingsRouter()
            R.id.receiptsNavGraph -> receiptsNavigatorProvider.get()
            R.id.contactUsNavGraph -> contactUsNavigatorProvider.get()
            R.id.gamesNavGraph -> gamesNavigatorProvider.get()
            else -> throw UnsupportedOperationException("Missing handling for nav graph " + navGraphId.friendlyName)
        }
        navigator.init(
            backStackPopTrigger = isBackStackPopped,
            setResultForPreviousDestination = ::setResult,
            consumeResult = ::popResult,
            consumeResultObservable = ::observeResult
        )
        return navigator
    }

    /** The result that the screen above left for the current one under [key]; read once. */
    fun getResult(key: String): Bundle? = popResult(key)
}
