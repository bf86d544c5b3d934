package app.binding

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.InverseBindingListener
import app.form.BaseItemAdapter
import app.menu2.IdentifiableItem

/**
 * Rotates the view to the given angle.
 *
 * @param animate If true, animates the rotation. If false, sets it instantly.
 */
fun animateRotation(view: View, rotation: Float, animate: Boolean) {
    if (animate) {
        // The animation runs 400 ms toward the absolute angle, so calling it again mid-animation
        // retargets from the current rotation.
        view.animate().rotation(rotation).setDuration(400L).start()
    } else {
        view.rotation = rotation
    }
}

/**
 * Sets items in a spinner dropdown and selects initial position.
 *
 * @param items List of identifiable items to display
 * @param initialPosition Position to select if the list is not empty
 */
fun Spinner.setSpinnerItems(
    items: List<IdentifiableItem>,
    initialPosition: Int
) {
    // Nothing happens when no adapter is attached yet, so items set before the adapter exists are
    // dropped.
    val adapter = this.adapter ?: return
    @Suppress("UNCHECKED_CAST")
    (adapter as? BaseItemAdapter<IdentifiableItem>)?.replaceItems(items)
    // Selection is skipped on an empty list. initialPosition is not range-checked against a
    // non-empty list.
    if (items.isNotEmpty())
        setSelection(initialPosition)
}

/**
 * Gets the currently selected position in the spinner.
 *
 * @return The selected position index
 */
fun Spinner.getSelectedPosition(): Int = selectedItemPosition

/**
 * Sets up a selection listener that notifies data binding when selection changes.
 *
 * @param attrChange Listener to trigger data binding refresh
 */
fun Spinner.setSpinnerSelectionListener(
    attrChange: InverseBindingListener
) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Every selection, including a programmatic setSelection, notifies data binding, which
            // then reads getSelectedPosition.
            attrChange.onChange()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Nothing selected - ignore
        }
    }
}
