/*
 * Serves randomly generated USD sample amounts as bindable properties and builds text that
 * compares a raw amount with its formatted form. createAmount uses roundToDigits to turn a random
 * fraction into a value with a chosen count of whole and decimal digits, then wraps it in
 * AmountUi. toggleSelected and resetAnimatedAmount reassign bound properties, while the describe
 * functions only return strings.
 */
package app.money.di

import app.image.formatAmount
import app.databinding.BR
import app.ui.amount.AmountUi
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.random.Random

class AmountSamples @Inject constructor(
    currencyProvider: CurrencyProvider,
    private val moneyFormat: MoneyFormatProvider
) : BaseViewModel<Any>() {

    /**
     * Declared before the sample properties so that it is already set when their initializers call
     * createAmount.
     */
    private val currency = currencyProvider.findCurrency("USD")

    /**
     * Drawn once at construction, with 1 to 5 whole digits and 0 or 1 decimal.
     */
    val amount1: AmountUi by bindField(
        createAmount(Random.nextInt(5) + 1, Random.nextInt(2)),
        BR.amount1
    )

    val amount2: AmountUi by bindField(
        createAmount(Random.nextInt(5) + 1, Random.nextInt(2)),
        BR.amount2
    )

    val amount3: AmountUi by bindField(
        createAmount(Random.nextInt(5) + 1, Random.nextInt(2)),
        BR.amount3
    )

    val amount4: AmountUi by bindField(
        createAmount(Random.nextInt(5) + 1, Random.nextInt(2)),
        BR.amount4
    )

    var isSelected: Boolean by bindField(false, BR.isSelected)

    var animatedAmount: AmountUi by bindField(
        createAmount(Random.nextInt(5) + 1, Random.nextInt(2)),
        BR.animatedAmount
    )

    fun toggleSelected() {
        isSelected = !isSelected
    }

    fun resetAnimatedAmount() {
        animatedAmount = createAmount(Random.nextInt(5) + 1, Random.nextInt(2))
    }

    /**
     * The labels give the count of decimals: single is 1, double is 2, multiple is 2 to 6 and
     * without is 0.
     */
    fun describeSingleDigit(): String =
        describeAmount("Single digit", createAmount(Random.nextInt(5) + 1, 1))

    fun describeDoubleDigits(): String =
        describeAmount("Double digits", createAmount(Random.nextInt(5) + 1, 2))

    fun describeMultipleDigits(): String =
        describeAmount(
            "Multiple digits",
            createAmount(Random.nextInt(5) + 1, Random.nextInt(5) + 2)
        )

    fun describeWithoutDigits(): String =
        describeAmount("Without digits", createAmount(Random.nextInt(5) + 1, 0))

    private fun createAmount(digitsBeforeDecimal: Int, digitsAfterDecimal: Int): AmountUi =
        AmountUi(
            currency,
            Random.nextFloat().roundToDigits(digitsBeforeDecimal, digitsAfterDecimal)
        )

    // Scales a value in [0, 1) up by 10^digitsBeforeDecimal and keeps digitsAfterDecimal decimals.
    private fun Float.roundToDigits(digitsBeforeDecimal: Int, digitsAfterDecimal: Int): Float {
        // Example: 0.4567 with 2 whole digits is scaled by 100 to 45.67. Rounding can reach the
        // full power, so 0.99999 with 1 whole digit and 1 decimal becomes 10.0.
        val maxRawValue = 10.0f.pow(digitsBeforeDecimal).toLong()
        val rawValue = times(maxRawValue)

        return when (digitsAfterDecimal) {
            // Truncates rather than rounds, so 45.67 becomes 45.0.
            0 -> rawValue.toInt().toFloat()
            else -> {
                val use = 10.0f.pow(digitsAfterDecimal).toLong().toFloat()
                // With 1 decimal, 45.67 times 10 rounds to 457, which is then divided back to
                // 45.7.
                rawValue.times(use).roundToInt().div(use)
            }
        }
    }

    private fun describeAmount(prefix: String, amount: AmountUi): String =
        "$prefix:\nRaw amount: '${amount.value}' formatted: '${moneyFormat.formatAmount(amount)}'"
}
