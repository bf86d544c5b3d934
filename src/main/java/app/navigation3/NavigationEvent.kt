package app.navigation3

/**
 * Navigation event describing the current app navigation state.
 *
 * @property message Description of the navigation event.
 * @property currentDestination Current destination (nullable).
 * @property parentDestination Parent destination (nullable).
 * @property graph Graph of the current destination (nullable).
 * @property appNavigatorReference Reference of the app navigator instance.
 * @property date Date of the navigation event.
 */
data class NavigationEvent(
    val message: String,
    val currentDestination: String?,
    val parentDestination: String?,
    val graph: String?,
    val appNavigatorReference: String,
    val date: String
)
