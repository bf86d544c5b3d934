/*
 * Contract for an object that is given an ItemRect and runs its own visibility checks with it.
 */
package app.ui.decor

interface RectDecoratable {
    fun checkVisibility(itemRect: ItemRect)
}
