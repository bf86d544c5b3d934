/*
 * Row model for one month of bonus, holding the formatted month label, the currency's short form,
 * the raw amount and a bar fraction taken from the percentage.
 */
package app.bonus2

import currency.CurrencyProvider
import app.display.DateFormats
import app.extensions.capitalize
import app.menu2.DiffItem
import bonus.BonusByMonth
import kotlin.math.max

class BonusMonthItem(bonusByMonth: BonusByMonth, currencyProvider: CurrencyProvider) : DiffItem {

    /**
     * Formatted with the shared "MMM yyyy" formatter, then capitalised.
     */
    val monthTitle: String = DATE_FORMATTER.format(bonusByMonth.date).capitalize()
    val currencyText: String = currencyProvider.findCurrency(bonusByMonth.amount.currency).shortForm
    val rate: Float = bonusByMonth.amount.value
    /**
     * Scales the percentage to a fraction with a floor of 0.01 (5/500): 0.4% gives 0.004, raised
     * to 0.01, while 30% gives 0.3. There is no upper cap, so values above 100% exceed 1.
     */
    val fraction: Float = max(bonusByMonth.percentage / 100f, 5f / 500f)

    /**
     * Identity needs the title, amount and fraction to match, so a changed value counts as a new
     * item; content compares the title only.
     */
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is BonusMonthItem && other.monthTitle == monthTitle && other.rate == rate &&
            other.fraction == fraction
    }

    override fun hasSameContentAs(other: DiffItem): Boolean = other is BonusMonthItem &&
        other.monthTitle == monthTitle

    companion object {

        private val DATE_FORMATTER = DateFormats.createFormatter("MMM yyyy")
    }
}
