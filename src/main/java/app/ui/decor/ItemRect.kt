/*
 * Test that adapters call to ask whether at least a given percent of a view's area is on screen.
 */
package app.ui.decor

import android.view.View

interface ItemRect {

    fun isVisible(
        view: View,
        percent: Int
    ): Boolean
}
