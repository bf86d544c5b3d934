package com.ixtafen.core.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.AttrRes
import app.searchbar.ColorRes
import com.google.android.material.button.MaterialButton

/**
 * A button styled to look like a link
 *
 * Just underline-ifies the text before passing to super
 */
class LinkButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyleAttr: Int = ColorRes.DEFAULT_STYLE_ATTR,
) : MaterialButton(context, attrs, defStyleAttr) {

	/**
	 * Every text set through this button is shown fully underlined.
	 */
	override fun setText(textContent: CharSequence?, type: TextView.BufferType?) {
		// Wraps a copy so removing spans cannot alter the caller's text.
		val text = SpannableString(textContent ?: "")

		// Clear existing underlines and "links"
		text.getSpans(0, text.length, UnderlineSpan::class.java).forEach { text.removeSpan(it) }
		// URL spans are removed so the text only looks like a link and clicks go to the button.
		text.getSpans(0, text.length, URLSpan::class.java).forEach { text.removeSpan(it) }

		text.setSpan(UnderlineSpan(), 0, text.length, 0)

		super.setText(text, type)
	}
}
