/*
 * Fills a linear layout with inflated, data-bound option rows and sets up a submit button so the
 * keyboard is hidden first.
 */
package app.feedback

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.extensions.hideKeyboard
import app.extensions.getLayoutInflater
import app.ui.options.OptionItem
import com.ixtafen.core.ui.inputview.TextInputView
import databinding.BaseDataBinding

fun LinearLayout.bindItems(list: List<OptionItem>?) {
    // Clearing first stops repeated calls from stacking rows, and a null list leaves the layout
    // empty.
    removeAllViews()
    list?.forEach { item ->
        addView(BaseDataBinding.inflate(context.getLayoutInflater()).apply {
            setViewModel(item)
            // Binds now instead of on the next frame, so the row has its data before it is added.
            executePendingBindings()
        }.root)
    }
}

fun Button.setSubmitListener(buttonClickListener: View.OnClickListener, feedbackInput: TextInputView) {
    setOnClickListener { onSubmitClick(feedbackInput, buttonClickListener, it) }
}

private fun onSubmitClick(feedbackInput: TextInputView, buttonClickListener: View.OnClickListener, view: View) {
    // Hides the keyboard, then passes the click and its view on to the caller's listener.
    feedbackInput.inputField.hideKeyboard()
    buttonClickListener.onClick(view)
}
