package app.tellenia.nav

import javax.inject.Inject
import app.navigation3.BackStackResultHost
import app.tellenia.WeldeTorDirections

class WeldeTorSelectionAction @Inject constructor() : BackStackResultHost() {

    /**
     * The id is passed through to the directions unchanged.
     */
    fun selectWeldeTor(weldeTorId: String) {
        navigate(WeldeTorDirections.create(weldeTorId))
    }

}
