/*
 * Assigns the listener, replacing whatever text change listener was set before.
 */
package app.searchbar

import com.ixtafen.core.ui.SearchBarView

fun SearchBarView.bindTextChangeListener(listener: (String) -> Unit) {
    textChangeListener = listener
}
