/*
 * Supplies key-value pairs merged into every tracked event's and page's parameters.
 */
package app.menu.model

interface TrackingProperties {

    val properties: Map<String, String>
}
