/*
 * A vertical layout that shows an icon, a title and body text from an inflated binding. Each
 * property setter stores its value and pushes it straight to the matching child view. The init
 * block applies default padding on all sides, then reads the styled XML attributes. Where an
 * attribute is absent, it falls back to the property's current value. The TextResource overloads
 * resolve text against the view's context and go through the same setters.
 */
package com.ixtafen.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.extensions.getLayoutInflater
import app.searchbar.DimenDefaults
import app.searchbar.SlotPosition
import app.ui.text.TextResource
import ui.bindings.IconTextBinding

class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	LinearLayout(context, attrs, defStyleAttr) {
	val binding = IconTextBinding.inflate(context.getLayoutInflater(), this, true)

	/**
	 * -1 is also the fallback given to getResourceId, so the setter runs with it when no icon
	 * attribute is set.
	 */
	var iconSrc: Int = -1
		set(iconResource) {
			field = iconResource
			binding.iconView.setImageResource(iconResource)
		}

	var title: CharSequence = ""
		set(title) {
			field = title
			binding.titleView.text = title
		}

	var body: CharSequence = ""
		set(body) {
			field = body
			binding.subtitleView.text = body
		}

	init {
		this.orientation = VERTICAL
		val defaultPadding = this.resources.getDimensionPixelOffset(DimenDefaults.padding)
		this.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

		// Assigning through the properties here, not through the fields, makes the XML values
		// reach the child views.
		val attributes = context.obtainStyledAttributes(attrs, SlotPosition.EMPTY_STATE_VIEW, defStyleAttr, 0)
		iconSrc = attributes.getResourceId(SlotPosition.ICON_SRC, iconSrc)
		title = attributes.getString(SlotPosition.TITLE) ?: title
		body = attributes.getString(SlotPosition.BODY) ?: body

		// Recycle only after every attribute has been read, since the typed array can't be used
		// afterwards.
		attributes.recycle()
	}

	fun setTitle(title: TextResource) {
		this.title = title.resolve(this.context)
	}

	fun setBody(body: TextResource) {
		this.body = body.resolve(this.context)
	}
}
