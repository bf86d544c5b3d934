package app.tellenia.nav

import app.navigation3.BackStackResultHost
import app.tellenia.WeldeTorDirections

class WeldeTorSelectionAction : BackStackResultHost() {

    /**
     * The id is passed through to the directions unchanged.
     */
    fun selectWeldeTor(weldeTorId: String) {
        navigate(WeldeTorDirections.create(weldeTorId))
    }

}
