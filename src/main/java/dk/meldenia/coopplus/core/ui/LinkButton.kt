package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import res.R

class LinkButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.linkButtonStyle)
    : MaterialButton(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Every non-null text is copied with its underline and URL spans removed, then underlined as a
        // whole, so the result is one underline and no clickable URL spans.
        super.setText(if (text == null) text else SpannableString(text).apply {
            getSpans(0, length, UnderlineSpan::class.java).forEach {
                removeSpan(it)
            }
            getSpans(0, length, URLSpan::class.java).forEach {
                removeSpan(it)
            }
            setSpan(UnderlineSpan(), 0, length, 0)
        }, type)
    }
}
