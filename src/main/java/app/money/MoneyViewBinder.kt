/*
 * Binds either an amount or a percentage discount to a MoneyTextView, then requests a new layout.
 */
package app.money

import app.ui.amount.AmountUi
import app.coupons.Discount
import com.ixtafen.core.ui.MoneyTextView

fun MoneyTextView.bindMoneyView(amount: AmountUi?, discount: Discount?) {
    if (discount != null && discount.type == "Percentage") {
        // Percentage discounts are shown as a whole number followed by "%".
        this.amount = null
        symbol = null
        // The value is scaled by 100 and truncated: 0.155 becomes 15.5, then 15.
        setIntegerDefault(discount.value.toBigDecimal().movePointRight(2).toInt().toString())
        setDecimalDefault("%")
    } else {
        this.amount = amount?.value
        symbol = amount?.currency?.shortForm
    }

    requestLayout()
}
