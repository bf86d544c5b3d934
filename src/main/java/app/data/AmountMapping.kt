/*
 * Converts an AmountModel into a money Amount, keeping its currency and value.
 */
package app.data

import com.ixtafen.core.model.data.AmountModel
import money.Amount

fun AmountModel.toAmount(): Amount = Amount(currency, value)
