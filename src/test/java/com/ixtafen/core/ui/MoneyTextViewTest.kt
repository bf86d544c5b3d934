/*
 * Checks MoneyTextView.format, which builds a Spanned amount from a Float, a symbol, two default
 * strings and a Locale. It also checks the view's own text as amount, symbol and defaults change.
 * The Danish qualifier makes the view, which is given no Locale here, show comma decimals.
 */
package com.ixtafen.core.ui

import android.app.Activity
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "da-rDK")
class MoneyTextViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun amountIsGroupedWithTwoSmallerDecimalsAndTheSymbolInTheLocaleFormat() {
        // 1234.5 with Danish grouping becomes 1.234,50, with the symbol after a space. The single
        // RelativeSizeSpan covers ",50", the decimal separator plus two digits.
        val danish = MoneyTextView.format(1234.5f, "kr.", "", "", Locale("da", "DK"))
        assertEquals("1.234,50 kr.", danish.toString())
        val spans = (danish as Spanned).getSpans(0, danish.length, RelativeSizeSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(",50", danish.subSequence(danish.getSpanStart(spans[0]), danish.getSpanEnd(spans[0])).toString())

        // A null symbol leaves no trailing space, and Locale.US gives 1,234.50.
        assertEquals("1,234.50", MoneyTextView.format(1234.5f, null, "", "", Locale.US).toString())
    }

    @Test
    fun centsAreRoundedBeforeSplittingAndNegativeAmountsKeepTheirSign() {
        // 9.999 is rounded to 10.00 before the integer and decimal parts are split, so the decimal
        // part never reads 100.
        assertEquals("10.00", MoneyTextView.format(9.999f, null, "", "", Locale.US).toString())
        // The minus sign stays before the digits, and the symbol still follows after a space.
        assertEquals("-5.25 €", MoneyTextView.format(-5.25f, "€", "", "", Locale.US).toString())
        // A value that rounds to zero shows no minus sign.
        assertEquals("0.00", MoneyTextView.format(-0.001f, null, "", "", Locale.US).toString())
    }

    @Test
    fun viewShowsDefaultPartsWithoutAnAmountAndTheAmountOnceSet() {
        val view = MoneyTextView(activity)
        // With no amount set, the view shows the integer and decimal defaults joined: 15 and %
        // give 15%.
        view.setIntegerDefault("15")
        view.setDecimalDefault("%")
        assertEquals("15%", view.text.toString())

        view.showAmount(20f, "kr.")
        assertEquals("20,00 kr.", view.text.toString())

        // Clearing both amount and symbol brings the defaults back.
        view.amount = null
        view.symbol = null
        assertEquals("15%", view.text.toString())
    }

    @Test
    fun targetAmountIsShownAtOnceWhenThereIsNothingToCount() {
        val view = MoneyTextView(activity)
        view.amount = 3f
        // The target equals the current amount, so the text is final at once with no count-up.
        view.setTargetAmount(3f)
        assertEquals(3f, view.amount!!, 0f)
        assertTrue(view.text.toString().startsWith("3,00"))
    }
}
