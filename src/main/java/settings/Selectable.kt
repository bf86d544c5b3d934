/*
 * Single-method contract reporting whether the implementer can be selected.
 */
package settings

interface Selectable {

    fun isSelectable(): Boolean
}
