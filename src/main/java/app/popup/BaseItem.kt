/*
 * Common base that gives every menu item an optional after-click action, which PopupMenu fills in.
 */
package app.popup

import app.menu2.DiffItem

abstract class BaseItem : DiffItem {
    var action: (() -> Unit)? = null
}
