/*
 * Supplies one currency coded RON, reading its short form from string resources and building a new
 * Currency on every lookup.
 */
package app.currency

import currency.Currency
import currency.CurrencyProvider
import app.ui.text.Strings
import ro.quarevio.store.R

class RonCurrencyProvider(private val stringResources: Strings) : CurrencyProvider {
    // Always RON, whatever code is asked for.
    override fun findCurrency(code: String): Currency {
        return Currency(code = "RON", shortForm = stringResources.getString(R.string.currency_short_form))
    }
}
