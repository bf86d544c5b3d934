/*
 * Contract for the entries a GroupItem holds: diffable items that expose an onToggle callback.
 */
package app.popup

import app.menu2.DiffItem

interface Toggleable : DiffItem {
    val onToggle: (Boolean) -> Unit
}
