/*
 * Compound view that inflates a swatch and a label, fills them from its XML attributes, and lets
 * callers change both later through updateColorAndLabel.
 */
package dk.meldenia.coopplus.sandbox.screens.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sandbox.R

class ColorAttrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val colorView: View
    private val labelView: TextView

    init {
        inflate(context, R.layout.color_attr_view, this)
        colorView = findViewById(R.id.color)
        labelView = findViewById(R.id.label)

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ColorAttrView, defStyleAttr, 0)

        // The color is read with getInt, so the attribute value is taken as a raw integer, and the
        // -1 default is used when the attribute is absent.
        updateColorAndLabel(
            a.getInt(
                R.styleable.ColorAttrView_color,
                -1
            ),
            a.getString(R.styleable.ColorAttrView_label)
        )

        // Typed arrays must be recycled once they have been read.
        a.recycle()
    }

    fun updateColorAndLabel(color: Int, label: String?) {
        colorView.backgroundTintList = ColorStateList.valueOf(color)
        labelView.text = label
    }

}
