/*
 * Shows freemium bonus progress as a bar plus an "amount / limit kr." label, and refreshes both
 * whenever bonusProgress is assigned. Assigning null leaves the previous values on screen.
 */
package com.ixtafen.bonus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.extensions.formatWithDigits
import app.extensions.getLayoutInflater
import bonus.BonusProgress
import resources.BonusViewIds
import resources.ViewIds

class BonusProgressFreemiumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val progressText: TextView

    var bonusProgress: BonusProgress? = null
        set(value) {
            field = value
            updateProgress()
        }

    init {
        context.getLayoutInflater().inflate(BonusViewIds.progressFreemium, this, true)
        progressBar = findViewById<ProgressBar>(ViewIds.progress)!!
        progressText = findViewById<TextView>(ViewIds.text)!!
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress() {
        bonusProgress?.let { progress ->
            progressBar.max = progress.limit.value.toInt()
            progressBar.progress = progress.amount.value.toInt()
            // The amount is formatted with two digits and the limit with none before both are
            // joined with the kr. suffix.
            progressText.text = "${progress.amount.value.formatWithDigits(2)} / ${progress.limit.value.formatWithDigits(0)} kr."
        }
    }
}
