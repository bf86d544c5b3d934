package com.ixtafen.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.ConfigurationCompat
import app.extensions.isAnimationEnabled
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Shows a money amount as its whole part, the decimal separator and two decimals drawn smaller,
 * followed by the currency symbol when there is one (e.g. "1.234" + ",50" + " kr."), in the
 * number format of the view's locale. Without an amount it shows the two default parts as they are
 * (e.g. "15" + "%" for a percentage discount).
 */
class MoneyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var amount: Float? = null
        set(value) {
            field = value
            render()
        }

    var symbol: String? = null
        set(value) {
            field = value
            render()
        }

    private var integerDefault: String = ""
    private var decimalDefault: String = ""
    private var animator: ValueAnimator? = null
    private var currencyTextSizePx: Float? = null
    private var fractionTextSizePx: Float? = null

    private val locale: Locale
        get() = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()

    /** The whole part shown while there is no amount. */
    fun setIntegerDefault(text: String) {
        integerDefault = text
        render()
    }

    /** The part after the whole part shown while there is no amount. */
    fun setDecimalDefault(text: String) {
        decimalDefault = text
        render()
    }

    fun showAmount(amount: Float?, symbol: String?) {
        this.symbol = symbol
        this.amount = amount
    }

    /**
     * Counts from the amount shown (0 when none) up or down to [target]; with animations off the
     * target is shown at once.
     */
    fun setTargetAmount(target: Float) {
        animator?.cancel()
        val start = amount ?: 0f
        if (start == target || !context.isAnimationEnabled) {
            amount = target
            return
        }
        animator = ValueAnimator.ofFloat(start, target).apply {
            duration = COUNT_DURATION_MS
            addUpdateListener { amount = it.animatedValue as Float }
            start()
        }
    }

    /** Text size of the currency symbol (by default the view's text size). */
    fun setCurrencyTextSize(unit: Int, size: Float) {
        currencyTextSizePx = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        render()
    }

    /** Text size of the separator and decimals (by default 0.6 of the view's text size). */
    fun setFractionTextSize(unit: Int, size: Float) {
        fractionTextSizePx = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        render()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun render() {
        text = format(amount, symbol, integerDefault, decimalDefault, locale, fractionTextSizePx, currencyTextSizePx)
    }

    companion object {
        private const val COUNT_DURATION_MS = 600L
        private const val DECIMALS_SIZE = 0.6f

        /** Formats the amount as [MoneyTextView] shows it; the decimals are spanned smaller. */
        @JvmStatic
        fun format(
            amount: Float?, symbol: String?, integerDefault: String, decimalDefault: String, locale: Locale,
            fractionSizePx: Float? = null, symbolSizePx: Float? = null
        ): CharSequence {
            val builder = SpannableStringBuilder()
            if (amount == null) {
                builder.append(integerDefault)
                builder.append(decimalDefault)
            } else {
                // Rounded to whole cents first, so 9.999 shows as 10,00 and not 9,100.
                val cents = (abs(amount.toDouble()) * 100).roundToLong()
                val integerPart = NumberFormat.getIntegerInstance(locale).apply { isGroupingUsed = true }.format(cents / 100)
                val separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
                if (amount < 0 && cents != 0L) builder.append('-')
                builder.append(integerPart)
                val decimalsStart = builder.length
                builder.append(separator).append(String.format(Locale.ROOT, "%02d", cents % 100))
                val decimalsSpan: Any = fractionSizePx?.let { AbsoluteSizeSpan(it.toInt()) } ?: RelativeSizeSpan(DECIMALS_SIZE)
                builder.setSpan(decimalsSpan, decimalsStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (!symbol.isNullOrEmpty()) {
                builder.append(' ')
                val symbolStart = builder.length
                builder.append(symbol)
                symbolSizePx?.let {
                    builder.setSpan(AbsoluteSizeSpan(it.toInt()), symbolStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return builder
        }
    }
}
