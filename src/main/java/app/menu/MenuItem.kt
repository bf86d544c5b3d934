/*
 * A menu row. The badge and navigation flags default to false, and the click listener defaults to
 * null.
 */
package app.menu

data class MenuItem(
    val id: Int,
    val icon: Int,
    val name: Int,
    val showBadge: Boolean = false,
    val showNavigation: Boolean = false,
    val onClickListener: (() -> Unit)? = null
)
