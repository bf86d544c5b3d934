package app.utils

import app.ui.amount.AmountUi
import currency.MoneyFormatProvider

/**
 * Formats an amount with two decimals (the format's default), followed by its currency's short form
 * (e.g. "12,50 lei"). The provider's digits (its pattern's two places) is not passed.
 */
fun formatAmount(moneyFormatProvider: MoneyFormatProvider, amount: AmountUi): String =
    moneyFormatProvider.format(amount.value, symbol = amount.currency.shortForm)
