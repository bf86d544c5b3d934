/*
 * A banner that shows a message taken from XML attributes, with a close button. When a link
 * attribute is present, it makes that text inside the message clickable. The message is parsed as
 * HTML and then flattened to plain text before any span is added. The callbacks live in
 * properties. Setting onCloseAction attaches the close button's listener. onLinkAction is only
 * read when the link is clicked, so it can be assigned after construction.
 */
package com.ixtafen.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.parseAsHtml
import app.display.TextLinkMovementMethod
import app.extensions.getLayoutInflater
import app.extensions.setClickableSpan
import app.searchbar.SlotPosition
import ui.bindings.ViewInfoBannerBinding

class InfoBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	FrameLayout(context, attrs, defStyleAttr) {
	val binding = ViewInfoBannerBinding.inflate(context.getLayoutInflater(), this, true)

	var onCloseAction: (() -> Unit)? = null
		set(value) {
			// Reassigning the same lambda returns early, so the button's listener is not replaced.
			if (field == value) return
			field = value

			value?.also { listener ->
				binding.closeButton.setOnClickListener { invokeAction(listener, it) }
			}
		}
	var onLinkAction: (() -> Unit)? = null

	init {
		val attributes = context.obtainStyledAttributes(attrs, SlotPosition.INFO_BANNER_VIEW, defStyleAttr, 0)
		// toString() drops the spans produced by the HTML parse and keeps only its text.
		var message: CharSequence? = attributes.getString(SlotPosition.MESSAGE)?.parseAsHtml()?.toString()
		val linkText = attributes.getString(SlotPosition.LINK)

		binding.messageView.apply {
			if (!linkText.isNullOrEmpty()) {
				movementMethod = TextLinkMovementMethod()
				// The lambda reads onLinkAction at click time rather than capturing it now, which
				// is still null during init.
				message = message?.setClickableSpan(
					linkText,
					false,
					currentTextColor
				) { onLinkAction?.invoke() }
			}

			text = message
		}

		attributes.recycle()
	}

	private fun invokeAction(action: () -> Unit, view: View) = action.invoke()
}
