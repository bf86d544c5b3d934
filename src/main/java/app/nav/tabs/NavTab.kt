/*
 * Describes a tab by its id, its navigation graph and related sibling graphs.
 */
package app.nav.tabs

interface NavTab {
    val id: Int
    val navGraphId: Int
    val siblingNavGraphIds: List<Int>
}
