/*
 * Contract for expanded state that can be set and read, plus collapsibility and Cleanable.
 */
package settings

import app.store.contract.Cleanable

interface Expandable: Cleanable {

    fun setExpanded(state: Boolean)

    fun isExpanded(): Boolean

    fun isCollapsible(): Boolean
}
