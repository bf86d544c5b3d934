package items

import app.menu2.DiffItem
import app.ui.amount.AmountUi

/**
 * Wraps an amount for display; the click callback plays no part in comparisons.
 */
class BalanceItem(
    private val balance: AmountUi,
    val subtitle: String,
    val buttonText: String,
    val onActionClick: () -> Unit
): DiffItem {

    /**
     * The amount's currency symbol (shown with the raw value by the balance row's money view).
     */
    fun getBalanceText() = balance.currency.shortForm

    fun getBalanceValue() = balance.value

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is BalanceItem &&
            other.balance == balance &&
            other.subtitle == subtitle &&
            other.buttonText == buttonText
    }

    /**
     * Any two balance items count as the same content once isSameItemAs has matched them.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is BalanceItem
    }
}
