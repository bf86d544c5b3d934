/*
 * Converts an Amount for display, resolving its currency through the given CurrencyProvider.
 */
package app.ui.amount

import currency.CurrencyProvider
import money.Amount

fun Amount.toAmountUi(currencyProvider: CurrencyProvider) =
    AmountUi(
        currency = currencyProvider.findCurrency(currency),
        value = value
    )
