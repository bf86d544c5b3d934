/*
 * Shows a label over a sample line of text. The label string and the text appearance style come
 * from XML attributes read once at construction.
 */
package com.ixtafen.sandbox.screens.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.sandbox.LayoutIds
import sandbox.Styleables
import app.sandbox.ViewIds

class TextAppearanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val textView: TextView

    init {
        // Set before inflating so the label and sample text stack vertically.
        orientation = VERTICAL
        inflate(context, LayoutIds.textAppearanceView, this)
        labelView = requireViewById<TextView>(ViewIds.label)
        textView = requireViewById<TextView>(ViewIds.text)

        val styles = context.obtainStyledAttributes(
            attrs,
            Styleables.textAppearanceView,
            defStyleAttr,
            0
        )

        applyText(
            styles.getString(Styleables.textAppearanceText),
            styles.getResourceId(Styleables.textAppearanceStyle, -1)
        )

        // Recycled only after both attribute values have been read.
        styles.recycle()
    }

    private fun applyText(text: String?, appearance: Int) {
        labelView.text = text
        // Changes only the sample text's style; the label keeps its own.
        textView.setTextAppearance(appearance)
    }
}
