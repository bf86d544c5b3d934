/*
 * Inflates its binding into itself, then in init sets the message text from the label and linkText
 * attributes. When linkText is present, the label gets a link span whose click calls onLinkAction.
 * onCloseAction wires the close button when it is assigned.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import databinding.InfoBannerBinding
import extensions.layoutInflater
import extensions.linkifySpan
import res.R
import text.LinkClickMovement

class InfoBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    val binding = InfoBannerBinding.inflate(context.layoutInflater, this, true)

    var onCloseAction: (() -> Unit)? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            value?.apply { binding.closeButton.setOnClickListener { invoke() } }
        }

    var onLinkAction: (() -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.InfoBannerView, defStyle, 0).apply {
            val label = getString(R.styleable.InfoBannerView_label)?.let {
                // Parsing and then calling toString keeps only the plain text, so markup such as
                // <b>Hi</b> shows as Hi with no styling.
                HtmlCompat.fromHtml(it, 0).toString()
            }
            val linkText = getString(R.styleable.InfoBannerView_linkText)
            binding.messageText.text = if (linkText.isNullOrEmpty()) {
                label
            } else {
                binding.messageText.movementMethod = LinkClickMovement()
                // The lambda reads onLinkAction at click time, so it can be assigned after
                // construction.
                label?.linkifySpan(linkText, color = binding.messageText.currentTextColor) { onLinkAction?.invoke() }
            }
        }.recycle()
    }
}
