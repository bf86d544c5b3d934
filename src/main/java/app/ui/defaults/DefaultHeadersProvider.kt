/*
 * Supplies tracking properties as a fixed empty map, so no entries are added.
 */
package app.ui.defaults

import app.menu.model.TrackingProperties

class DefaultHeadersProvider : TrackingProperties {
    override val properties: Map<String, String> = emptyMap()
}
