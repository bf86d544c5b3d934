/*
 * Shows a colour swatch next to a text label. The colour and label come from XML attributes read
 * once at construction, and showColor can change both later.
 */
package com.ixtafen.sandbox.screens.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.sandbox.LayoutIds
import sandbox.Styleables
import app.sandbox.ViewIds

class ColorAttrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val colorSwatch: View
    private val labelView: TextView

    init {
        // The layout must be inflated into this view before the requireViewById lookups, which
        // throw if an id is missing.
        inflate(context, LayoutIds.colorAttrView, this)
        colorSwatch = requireViewById<View>(ViewIds.color)
        labelView = requireViewById<TextView>(ViewIds.label)

        val styles = context.obtainStyledAttributes(
            attrs,
            Styleables.colorAttrView,
            defStyleAttr,
            0
        )

        // When the colour attribute is absent the swatch is white; an absent label yields null,
        // which leaves the label empty.
        showColor(
            styles.getInt(Styleables.colorAttrColor, Color.WHITE),
            styles.getString(Styleables.colorAttrLabel)
        )

        // The TypedArray is only read above, so it is recycled once both values are taken.
        styles.recycle()
    }

    fun showColor(color: Int, label: String?) {
        // Tints the swatch's background rather than replacing it, so the background's shape is
        // kept.
        colorSwatch.backgroundTintList = ColorStateList.valueOf(color)
        labelView.text = label
    }
}
