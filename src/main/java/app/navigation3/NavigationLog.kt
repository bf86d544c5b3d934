package app.navigation3

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

/**
 * Logs a navigation event to the [RemoteLogger], using the data from [NavigationEvent].
 *
 * The navigation context values are passed as extra properties.
 *
 * @param event The [NavigationEvent] containing all navigation context values.
 */
internal fun RemoteLogger.logNavigationEvent(
    event: NavigationEvent
) = log {
    // Events share the "navigation"/"navigateTo" prefix. Only the last part separates them from
    // wrongAction failures.
    eventId("navigation", "navigateTo", "navigation")
    message(event.message)
    level(RemoteLog.Level.INFO)
    // Null context values are sent as empty strings, so every extra key is always present in the
    // log.
    extraProperty("current_destination", event.currentDestination ?: "")
    extraProperty("parent_destination", event.parentDestination ?: "")
    extraProperty("graph", event.graph ?: "")
    extraProperty("app_navigator_reference", event.appNavigatorReference)
    extraProperty("date_time", event.date)
}

/**
 * Logs an error event when a navigation action cannot be found.
 *
 * The navigation context values are passed as extra properties.
 *
 * @param action The action that could not be found.
 */
internal fun RemoteLogger.logWrongAction(
    action: String,
    currentDestination: String?,
    parentDestination: String?,
    graph: String?,
    appNavigatorReference: String?
) = log {
    // This is logged at ERROR level with the same context keys as logNavigationEvent, except that
    // date_time is left out.
    eventId("navigation", "navigateTo", "wrongAction")
    message("Cannot find target action: $action")
    level(RemoteLog.Level.ERROR)
    extraProperty("current_destination", currentDestination ?: "")
    extraProperty("parent_destination", parentDestination ?: "")
    extraProperty("graph", graph ?: "")
    extraProperty("app_navigator_reference", appNavigatorReference ?: "")
}
