package app.flags

import settings.Selectable

/**
 * This flag starts as not selectable, and nothing in this class changes that.
 */
class ReadOnlyFlag : Selectable {

    private var enabled: Boolean

    override val isSelectable: Boolean
        get() = enabled

    init {
        enabled = false
    }
}
