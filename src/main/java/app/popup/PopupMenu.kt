/*
 * Shows the menu items in a dropdown window under an anchor view and dims the container behind it.
 * Each show builds a new window and adapter, sets every item's action to dismiss, and adds a black
 * overlay. Dismissing clears the overlay and reports to the listener.
 */
package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getDrawableCompat
import app.extensions.getLayoutInflater
import ui.widgets.ColorIds
import ui.widgets.LayoutIds
import ui.widgets.ViewIds

class PopupMenu(private val container: ViewGroup, private val listener: PopupListener?, private val items: List<BaseItem>) {
    private val context = container.context
    private var popup: PopupWindow? = null
    private lateinit var adapter: MenuAdapter
    /**
     * Alpha runs from 0 to 1 and is scaled to the drawable's 0 to 255 range, so 0.5 gives 127.
     */
    private fun addOverlay(alpha: Float) {
        val overlay = ColorDrawable(Color.BLACK).also { it.setBounds(0, 0, container.right, container.bottom) }
        overlay.alpha = (255 * alpha).toInt()
        container.overlay.add(overlay)
    }
    /**
     * The layout must contain the recyclerView id, or the !! throws; the window is focusable and
     * spans the full width.
     */
    private fun createPopup(): PopupWindow {
        val view = context.getLayoutInflater().inflate(LayoutIds.popupMenu, container, false)
        val window = PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true)
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context.getDrawableCompat(ColorIds.divider)?.let { dividerItemDecoration.setDrawable(it) }
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Add the action to close the popup to all the menu items
        items.forEach { it.action = { dismiss() } }
        adapter = MenuAdapter().apply { submitList(items) }
        recyclerView.adapter = adapter
        return window
    }

    private fun clearOverlay() {
        // Removes every drawable on the container's overlay, not only the dim layer.
        container.overlay.clear()
    }

    private fun dimOverlay(window: PopupWindow) {
        addOverlay(0.5f)
    }

    fun dismiss() {
        // The overlay is cleared here and again by the window's dismiss listener.
        clearOverlay()
        popup?.dismiss()
    }

    fun show(anchor: View) {
        popup = createPopup()
        popup?.showAsDropDown(anchor)
        popup?.let { dimOverlay(it) }
        listener?.onShown()
        // This fires on any dismissal, including ones not made through dismiss(), so the dim is
        // always removed and the listener is notified.
        popup?.setOnDismissListener { clearOverlay(); listener?.onDismissed() }
    }
}
