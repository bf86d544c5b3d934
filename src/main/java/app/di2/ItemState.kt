/*
 * Mutable holder for a DiffItem list, empty until a builder assigns it.
 */
package app.di2

import app.menu2.DiffItem

class ItemState {
    var items: List<DiffItem> = emptyList()
}
