/*
 * Vertical compound view that shows a label from XML and a sample text styled with the text
 * appearance resource named in the same XML attributes.
 */
package dk.meldenia.coopplus.sandbox.screens.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import sandbox.R

class TextAppearanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val textView: TextView

    init {
        // This is set before inflating so that the label and text children stack from top to
        // bottom.
        orientation = VERTICAL
        inflate(context, R.layout.text_appearance_view, this)
        labelView = findViewById(R.id.label)
        textView = findViewById(R.id.text)

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.TextAppearanceView, defStyleAttr, 0)

        setTextWithAppearance(
            a.getString(R.styleable.TextAppearanceView_label),
            a.getResourceId(
                R.styleable.TextAppearanceView_textAppearance,
                -1
            )
        )

        a.recycle()
    }

    private fun setTextWithAppearance(text: String?, appearance: Int) {
        labelView.text = text
        // setTextAppearance(int) needs API 23, and the -1 default is passed straight through when
        // no appearance attribute is given.
        textView.setTextAppearance(appearance)
    }

}
