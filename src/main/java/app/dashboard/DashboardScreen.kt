/*
 * Builds the dashboard's bottom tab list and its default navigation target for the
 * NavigationPresenter base class. Each tab pairs a ProfiDashboardTab value, an icon and a label
 * with a click handler. The handler hands navigateSafely a destination id and a direction taken
 * from AppNavigation. The default tab and default destination both name the home entry, which is
 * also the first tab in the list.
 */
package app.dashboard

import app.background.BackgroundImageSource
import app.ids.NavigationPresenter
import app.injection.auth.PushTokenRegistrar
import app.nav.tabs.NavTab
import app.nav.tabs.TabItem
import app.nav.tabs.TabRegistry
import app.nav.tabs.setIconRes
import app.nav.tabs.setNameRes
import app.nav.tabs.setTab
import app.nav.tabs.setVisibleWhen
import app.nav.tabs.withClickListener
import com.ixtafen.tallerio.domain.TallerioFeature
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import javax.inject.Inject
import ro.quarevio.store.OffersFeature
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The background source and push token registrar go straight to the base class; the navigation
 * host, directions and feature checks are kept for the tabs and the router.
 */
class DashboardScreen @Inject constructor(backgroundImageProvider: BackgroundImageSource,
                      notificationTokenRegistrationManager: PushTokenRegistrar,
                      private val navigator: NavGraphHost,
                      private val appDirectionsProvider: AppNavigation,
                      private val featureManager: FeatureAccess,
) :
    NavigationPresenter(backgroundImageProvider, notificationTokenRegistrationManager) {

    /**
     * Tabs are listed in display order. Offers and tallerio carry a visibility condition on their
     * feature check; the other three have none.
     */
    override val tabs: List<TabItem> =
        TabRegistry().apply {
            addTab {
                setTab(ProfiDashboardTab.HOME)
                setIconRes(R.drawable.ic_home)
                setNameRes(R.string.tab_menu_home)
                withClickListener { navigateSafely(this, R.id.homeScreen, appDirectionsProvider.openHome()) }
            }
            addTab {
                setTab(ProfiDashboardTab.OFFERS)
                setIconRes(R.drawable.ic_offers)
                setNameRes(R.string.tab_menu_offers)
                // Passed as a lambda rather than a value, so FeatureAccess is queried by whatever
                // evaluates the condition, not while the list is built.
                setVisibleWhen { featureManager.isAvailable(OffersFeature) }
                withClickListener { navigateSafely(this, R.id.offersOverviewScreen, appDirectionsProvider.openOffers()) }
            }
            addTab {
                setTab(ProfiDashboardTab.PAY)
                setIconRes(R.drawable.ic_pay)
                setNameRes(R.string.tab_menu_pay)
                withClickListener { navigateSafely(this, R.id.scannerScreen, appDirectionsProvider.openPaymentSettings()) }
            }
            addTab {
                setTab(ProfiDashboardTab.TALLERIO)
                setIconRes(R.drawable.ic_tallerio)
                setNameRes(R.string.tab_menu_tallerio)
                setVisibleWhen { featureManager.isAvailable(TallerioFeature) }
                withClickListener { navigateSafely(this, R.id.tallerioOverviewScreen, appDirectionsProvider.openTallerio()) }
            }
            addTab {
                setTab(ProfiDashboardTab.MORE)
                setIconRes(R.drawable.ic_more)
                setNameRes(R.string.tab_menu_more)
                withClickListener { navigateSafely(this, R.id.moreMenuFragment, appDirectionsProvider.openMoreMenu()) }
            }
        }.tabList

    /**
     * Kept in step with defaultScreenId: the HOME tab and the homeScreen destination are the same
     * entry as the first tab.
     */
    private val defaultTab: NavTab = ProfiDashboardTab.HOME
    private val defaultScreenId = R.id.homeScreen

    /**
     * Reports the home screen destination as the start, matching the HOME tab that
     * getDefaultNavGraph returns.
     */
    override fun getNavGraphId(): Int {
        return defaultScreenId
    }

    override fun getDefaultNavGraph(): NavTab {
        return defaultTab
    }

    /**
     * Returns the injected NavGraphHost on each read; no new instance is made.
     */
    override val navigationCommandRouter: NavGraphHost
        get() = navigator
}
