package app.tellenia.nav

import javax.inject.Inject
import app.di.AppScope
import app.navigation3.BackStackResultHost
import app.tellenia.WeldeTorDirections

/**
 * The stamp cards graph's navigator: one for the graph, so the instance that NavGraphHost wires to
 * the back stack is the one the stamp card screens' view models navigate with.
 */
@AppScope
class WeldeTorSelectionAction @Inject constructor() : BackStackResultHost() {

    /**
     * The id is passed through to the directions unchanged.
     */
    fun selectWeldeTor(weldeTorId: String) {
        navigate(WeldeTorDirections.create(weldeTorId))
    }

}
