package app.binding

/**
 * Controller for the AmountSwitcherView.
 */
interface AmountSwitcherController {
    /**
     * The current amount; the view sets it too.
     */
    var amount: Int

    /**
     * Step changes are expected to stay within minAmount and maxAmount, which default to 0 and
     * 999.
     */
    fun onIncrease()

    fun onDecrease()

    /**
     * The minimum amount. Defaults to 0 if not overridden.
     */
    val minAmount: Int
        get() = 0

    /**
     * The maximum amount. Defaults to 999 if not overridden.
     */
    val maxAmount: Int
        get() = 999

    /**
     * True once the amount has hit one of the bounds. The view uses it to colour the buttons and
     * show the limit state.
     */
    val isLimitReached: Boolean
        get() = amount >= maxAmount || amount <= minAmount

    fun onAddPressed()

    fun onRemovePressed()

    fun onReleased()
}
