/*
 * Reports a selectable state that stays false, because only init assigns it.
 */
package app.flags

import settings.Selectable

class ReadOnlyFlag : Selectable {

    private var enabled: Boolean

    override fun isSelectable(): Boolean = enabled

    init {
        enabled = false
    }
}
