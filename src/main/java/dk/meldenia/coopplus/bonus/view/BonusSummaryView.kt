/*
 * This compound view inflates its layout and exposes setters for a summary row made of an icon, a
 * text label and a money balance. The icon and the text can each be given either as a resource id
 * or as a ready value.
 */
package dk.meldenia.coopplus.bonus.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import dk.meldenia.coopplus.core.ui.MoneyTextView
import ob.BonusLayoutIds
import ob.IdRes
import ze.layoutInflater

class BonusSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This block must precede the view lookups below, because initializers run in declaration
     * order.
     */
    init {
        context.layoutInflater.inflate(BonusLayoutIds.bonusSummary, this, true)
    }

    private val iconView: ImageView = findViewById(IdRes.bonusSummaryIcon)
    private val textView: TextView = findViewById(IdRes.bonusSummaryText)
    private val balanceView: MoneyTextView = findViewById(IdRes.bonusSummaryBalance)

    fun setAmountWithSymbol(balance: Float, symbol: String) {
        balanceView.setAmount(balance, symbol)
    }

    /**
     * The Int overload is used as a string resource id, not as a number to display.
     */
    fun setText(text: Int) {
        textView.setText(text)
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * Like setText(Int), this takes a resource id. The Drawable overload below sets an already
     * loaded image instead.
     */
    fun setIcon(drawable: Int) {
        iconView.setImageResource(drawable)
    }

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }
}
