/*
 * Shows a bonus summary row made of an icon, a text and a money balance, inflating its layout into
 * itself. Icon and text each accept either a resource id or a ready value, and the balance is
 * passed to MoneyTextView together with a caller-supplied symbol.
 */
package com.ixtafen.bonus.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixtafen.core.ui.MoneyTextView
import app.extensions.getLayoutInflater
import resources.BonusViewIds
import resources.ViewIds

class BonusSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val text: TextView
    private val balance: MoneyTextView

    init {
        context.getLayoutInflater().inflate(BonusViewIds.summary, this, true)
        // The summary layout must contain all three ids, or construction throws at these non-null
        // assertions.
        icon = findViewById(ViewIds.bonusSummaryIcon)!!
        text = findViewById(ViewIds.bonusSummaryText)!!
        balance = findViewById(ViewIds.bonusSummaryBalance)!!
    }

    fun setIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    fun setIcon(drawable: Drawable) {
        icon.setImageDrawable(drawable)
    }

    fun setText(textStringResource: Int) {
        this.text.setText(textStringResource)
    }

    fun setText(text: String) {
        this.text.text = text
    }

    fun setBalance(value: Float, symbol: String) {
        balance.showAmount(value, symbol)
    }
}
