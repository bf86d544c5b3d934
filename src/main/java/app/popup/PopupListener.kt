/*
 * PopupMenu calls these after its window shows and after it is dismissed.
 */
package app.popup

interface PopupListener {
    fun onShown()
    fun onDismissed()
}
