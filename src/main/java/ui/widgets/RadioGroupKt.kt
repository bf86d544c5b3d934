@file:JvmName("RadioGroupKt")

package ui.widgets

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import app.binding3.RadioBinding
import app.binding3.ToggleBinding
import app.extensions.getLayoutInflater
import app.popup.TitledToggleItem
import app.popup.ToggleItem
import app.popup.Toggleable

/**
 * Setup {@link RadioGroup} with {@link Toggleable} list: each supported entry
 * gets an inflated view with the entry's index as id, which is added to the group.
 * Checking a view toggles the entry with that index.
 */
@BindingAdapter("radioButtons")
internal fun bindRadioItems(group: RadioGroup, items: List<Toggleable>) {
    val context = group.context

    // cleanup existing
    group.removeAllViews()

    // Entries that are neither TitledToggleItem nor ToggleItem get no view, but their index stays
    // reserved, so ids keep matching list positions.
    for ((index, item) in items.withIndex()) {
        var radioItem: View? = null

        when (item) {
            is TitledToggleItem -> {
                val radioBinding = RadioBinding.inflate(context.getLayoutInflater(), group, false)
                radioBinding.setViewModel(item)
                radioBinding.executePendingBindings()
                radioItem = radioBinding.root
            }
            is ToggleItem -> {
                val switchBinding = ToggleBinding.inflate(context.getLayoutInflater(), group, false)
                switchBinding.setViewModel(item)
                switchBinding.executePendingBindings()
                radioItem = switchBinding.root
            }
        }

        // The view id is the list index, which the checked-change listener uses to look up the
        // entry.
        radioItem?.id = index
        radioItem?.let { group.addView(it) }
    }

    // update on interaction
    group.setOnCheckedChangeListener { _, checkedId ->
        val toggleable = items[checkedId]
        // Only checking is reported; the group never calls onToggle with false.
        toggleable.onToggle.invoke(true)
    }
}

@BindingAdapter("drawableEnd")
internal fun setEndDrawable(view: TextView, @DrawableRes drawableEnd: Int?) {
    // A null resource leaves existing compound drawables untouched.
    drawableEnd?.let {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it, 0)
    }
}
