/*
 * Holds a flag that starts unexpanded and non-collapsible; setExpanded is the only way to change
 * the expanded state, and onDestroy does nothing.
 */
package app.flags

import settings.Expandable

class MutableFlag : Expandable {

    private var enabled: Boolean
    private var visible: Boolean

    override fun isExpanded(): Boolean = enabled

    override fun isCollapsible(): Boolean = visible

    override fun setExpanded(expanded: Boolean) {
        enabled = expanded
    }

    init {
        enabled = false
        visible = false
    }

    override suspend fun onDestroy() {
    }
}
