package app.image

import amount.AmountUi
import money.MoneyFormatProvider

/**
 * Formats the amount using the currency code carried in the same AmountUi.
 */
fun MoneyFormatProvider.formatAmount(amountUi: AmountUi): String =
    format(amountUi.amount, currencyCode = amountUi.currency.code)
