package app.nav.transitions

import android.os.Bundle
import app.jalsaria.LeafletNavigation
import app.jalsaria.LeafletResourceIds
import app.navigation3.BackStackResultHost
import app.navigation3.getStartAction
import app.navigation3.getStartDestination
import gd.c_2
import u0.q_2
import u0.r_2

class CatalogNavViewModel : BackStackResultHost() {

    private val directions = c_2.d<q_2>()

    override fun getDirections(): io.reactivex.r_2<q_2> = directions

    /**
     * Start destination priority: explicit destination, then the start action resolved through the
     * graph, then the leaflet list.
     */
    override fun applyStartDestination(navGraph: r_2, startData: Bundle?) {
        // A start action that does not resolve falls through to the leaflet list.
        navGraph.O(startData?.getStartDestination()
                ?: startData?.getStartAction()?.let { navGraph.l(it.toInt())?.b() }
                ?: LeafletResourceIds.leafletListId)
    }

    /**
     * Emits a direction to the catalog with the given id.
     */
    fun navigateToCatalog(catalogId: String) {
        directions.accept(LeafletNavigation.toCatalog(catalogId))
    }
}
