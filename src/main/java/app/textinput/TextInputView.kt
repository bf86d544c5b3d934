/*
 * Data-binding adapters bind a TextInputView's text both ways and set its error text and an
 * optional length cap.
 */
package app.textinput

import android.text.InputFilter
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtafen.core.ui.inputview.TextInputView

@InverseBindingAdapter(attribute = "android:text")
fun TextInputView.getTextValue() = text

@BindingAdapter("errorText")
fun TextInputView.setErrorMessage(error: String) {
    this.error = error
}

@BindingAdapter("maxTextLength")
fun TextInputView.setMaxLength(maxLength: Int) {
    // A zero or negative length leaves the existing filters untouched; otherwise the whole filter
    // list is replaced.
    if (maxLength <= 0) return
    inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

@BindingAdapter(
    "android:text",
    requireAll = false,
)
fun TextInputView.setTextIfChanged(
    newValue: String?,
) {
    // Equal text is not set again, so the field is left alone when the binding sends back the
    // value it just read; null becomes an empty string.
    if (text != newValue) {
        val value = newValue ?: ""
        text = value
    }
}

@BindingAdapter(
    value = ["android:textAttrChanged"],
    requireAll = false
)
fun TextInputView.bindTextChanges(attrChange: InverseBindingListener) {
    setTextChangeListener { _ -> attrChange.onChange() }
}
