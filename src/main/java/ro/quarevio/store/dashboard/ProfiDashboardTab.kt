package ro.quarevio.store.dashboard

import app.nav.tabs.NavTab
import ro.quarevio.store.R

/**
 * The dashboard's five tabs: each opens its feature's nested graph of the dashboard graph
 * (res/xml/dashboard_nav_graph.xml); [id] is the id of the tab's view in the tab bar. A tab is
 * selected while the current destination sits in its graph or in one of [siblingNavGraphIds].
 */
enum class ProfiDashboardTab(
    override val id: Int,
    override val navGraphId: Int,
    override val siblingNavGraphIds: List<Int> = emptyList(),
) : NavTab {
    HOME(R.id.homeTab, R.id.homeNavGraph),
    OFFERS(R.id.offersTab, R.id.offersNavGraph),
    PAY(R.id.payTab, R.id.payNavGraph),
    TALLERIO(R.id.tallerioTab, R.id.tallerioNavGraph),
    MORE(R.id.moreTab, R.id.moreMenuNavGraph),
}
