/*
 * Two-way data binding for a SmileyRatingBar's android:rating. The setter adapter installs a
 * listener that fires onChange on any rating change, and data binding then reads the new value
 * back through getRating.
 */
package app.feedback.factory

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtafen.customerfeedback.view.SmileyRatingBar

@InverseBindingAdapter(attribute = "android:rating", event = "android:onRatingChanged")
internal fun getRating(view: SmileyRatingBar): Int {
    return view.rating
}

@BindingAdapter(value = ["android:onRatingChanged"], requireAll = false)
internal fun setOnRatingChange(view: SmileyRatingBar, valueChange: InverseBindingListener) {
    view.setOnRatingChangeListener { notifyRatingChange(valueChange) }
}

private fun notifyRatingChange(valueChange: InverseBindingListener) {
    valueChange.onChange()
}
