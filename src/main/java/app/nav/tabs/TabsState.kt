package app.nav.tabs

import androidx.databinding.Observable

/**
 * State from the tabBar view. Contains all data to populate the tab bar
 * and also handle click interactions from the view. It is like a
 * stripped down view model.
 */
interface TabsState : Observable {

    /**
     * The tabs to populate the tab bar with.
     */
    val tabs: List<TabItem>
}
