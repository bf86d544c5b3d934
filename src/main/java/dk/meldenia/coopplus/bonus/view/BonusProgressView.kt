/*
 * This labelled progress bar takes a float value and an integer maximum. Each setter pushes its
 * value to the ProgressBar and rebuilds a text label in the form "value / max kr.".
 */
package dk.meldenia.coopplus.bonus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import ob.BonusLayoutIds
import ob.IdRes
import ze.formatValue
import ze.layoutInflater

class BonusProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val valueText: TextView

    /**
     * The bar receives the truncated Int, while the label formats the full float with
     * formatValue(2).
     */
    var currentValue = 0f
        set(value) {
            field = value
            progressBar.progress = value.toInt()
            updateLabel()
        }

    var maxValue = 500
        set(value) {
            // An unchanged maximum returns early, so the bar and the label are not touched.
            if (maxValue == value) {
                return
            }
            field = value
            progressBar.max = value
            updateLabel()
        }

    /**
     * The property defaults are assigned without running their setters, and progressBar does not
     * exist yet at that point, so they are pushed to the bar and the label here by hand.
     */
    init {
        context.layoutInflater.inflate(BonusLayoutIds.bonusProgressView, this, true)
        progressBar = findViewById(IdRes.progress)
        valueText = findViewById(IdRes.text)

        progressBar.max = maxValue
        progressBar.progress = currentValue.toInt()

        updateLabel()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLabel() {
        val amountText = currentValue.formatValue(2)
        valueText.text = "$amountText / $maxValue kr."
    }
}
