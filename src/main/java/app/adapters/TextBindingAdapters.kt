package app.adapters

import android.view.View
import android.widget.TextView

/**
 * Text binding adapters of the data bindings (the stamp card row's info line).
 */
object TextBindingAdapters {

    /** Shows [text] on [view], or hides the view while there is no text. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
