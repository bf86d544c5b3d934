/*
 * Read-only toggled-state contract that also inherits Cleanable's obligations.
 */
package settings

import app.store.contract.Cleanable

interface Toggleable: Cleanable {

    fun isToggled(): Boolean
}
