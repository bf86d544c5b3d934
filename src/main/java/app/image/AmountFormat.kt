/*
 * Formats an amount through the provider, labelled with its currency code.
 */
package app.image

import app.ui.amount.AmountUi
import currency.MoneyFormatProvider

fun MoneyFormatProvider.formatAmount(amountUi: AmountUi): String =
    format(amountUi.value, symbol = amountUi.currency.code)
