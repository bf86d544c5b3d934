/*
 * Reports a toggle state that stays false; only init assigns it.
 */
package app.flags

import settings.Toggleable

class ToggleFlag : Toggleable {

    private var enabled: Boolean

    override fun isToggled(): Boolean = enabled

    init {
        enabled = false
    }

    override suspend fun onDestroy() {
    }
}
