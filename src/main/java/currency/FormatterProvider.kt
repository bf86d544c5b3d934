/*
 * Lazily fetches the shared currency formatter from CoreComponent on first use.
 */
package currency

import core.serialization.CoreComponent

val formatter : MoneyFormatProvider by lazy {
    CoreComponent.get().getCurrencyFormatter()
}
