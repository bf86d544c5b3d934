/*
 * A text view that redraws normally and then, when the last line is ellipsized, replaces its text
 * with a version that drops the partial word directly before each ellipsis character.
 */
package com.ixtafen.core.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class TruncatedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layout?.let { textLayout ->
            val ellipsisCount = textLayout.lineCount.takeIf { it > 0 }
                    ?.let { lineCount -> textLayout.getEllipsisCount(lineCount - 1) }
            // The count is null when the layout has no lines and zero when the last line was not
            // cut, so the text is rewritten only after real truncation.
            if (ellipsisCount != null && ellipsisCount > 0) {
                val textString = layout.text.toString()
                // Drops the partial word standing right before the ellipsis
                val textWithEllipsis = Pattern.compile("\\w+[\u2026]").matcher(textString).replaceAll("\u2026")
                text = textWithEllipsis
            }
        }
    }

    companion object
}
