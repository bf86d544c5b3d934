/*
 * Display-ready amount pairing a resolved Currency with its Float value.
 */
package app.ui.amount

import currency.Currency

data class AmountUi(
    val currency: Currency,
    val value: Float
)
