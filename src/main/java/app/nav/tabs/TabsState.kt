package app.nav.tabs

import androidx.databinding.h_2

/**
 * State from the tabBar view. Contains all data to populate the tab bar
 * and also handle click interactions from the view. It is like a
 * stripped down view model.
 */
interface TabsState : h_2 {

    /**
     * The tabs to populate the tab bar with.
     */
    val tabs: List<TabItem>
}
