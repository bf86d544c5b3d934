package app.utils

import app.ui.amount.AmountUi
import currency.MoneyFormatProvider

/**
 * Formats an amount with the provider's number of digits, followed by its currency's short form
 * (e.g. "12,50 lei").
 */
fun formatAmount(moneyFormatProvider: MoneyFormatProvider, amount: AmountUi): String =
    moneyFormatProvider.format(amount.value, moneyFormatProvider.digits, amount.currency.shortForm)
