/*
 * App-wide navigator for the catalog graph. It chooses the graph's start destination from the
 * start data, and it sends directions to the leaflet details screen through a relay that
 * subscribers observe.
 */
package app.nav.transitions

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import app.di.AppScope
import app.jalsaria.LeafletNavigation
import app.jalsaria.LeafletResourceIds
import app.navigation3.BackStackResultHost
import app.navigation3.getStartAction
import app.navigation3.getStartDestination
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject

@AppScope
class CatalogNavViewModel @Inject constructor() : BackStackResultHost() {

    /**
     * PublishRelay delivers only to current subscribers, so directions accepted before anyone
     * subscribes are lost.
     */
    private val directions = PublishRelay.create<NavDirections>()

    override fun getDirections(): Observable<NavDirections> = directions

    override fun applyStartDestination(navGraph: NavGraph, startData: Bundle?) {
        // Uses the first value that is available: an explicit start destination, then the id of
        // the node found for the start action, then the leaflet list. A missing bundle or an
        // unknown action falls through to the leaflet list.
        navGraph.setStartDestination(startData?.getStartDestination()
                ?: startData?.getStartAction()?.let { navGraph.findNode(it.toInt())?.id }
                ?: LeafletResourceIds.leafletListId)
    }

    fun navigateToCatalog(catalogId: String) {
        directions.accept(LeafletNavigation.toLeafletDetails(catalogId))
    }
}
