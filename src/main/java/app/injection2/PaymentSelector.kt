/*
 * Recomputes how the amount to pay is split across bonus, e-money, mobile pay and external options
 * after the user picks one option type. select copies the four input options. Each branch then
 * resets remainingBonus to the full amount and draws from it option by option through
 * capToRemainingBonus, so the order of the assignments decides which option is filled first. reset
 * only zeroes an option's amount, and hasPayableAmount always reads the incoming data rather than
 * values already rewritten. A null result means there is no new split: exactly one option is
 * enabled, bonus is forced while bonus is picked, or the type has no branch.
 */
package app.injection2

import javax.inject.Inject
import app.payment4.PaymentMethodChooser
import com.ixtafen.payment.data.PaymentMethod
import logging.AppLogger

internal class PaymentSelector @Inject constructor(private val paymentMethodsManager: PaymentMethodChooser) {

    // Amount still to be distributed across the payment options during a selection
    private var remainingBonus = 0f

    /**
     * For bonus, e-money and mobile pay, picking an option that already carries an amount turns it
     * off and passes the amount to the others. Picking one without an amount makes it take the
     * amount first, capped by its balance.
     */
    fun select(data: PaymentSelectionData): PaymentSelectionConfig? {
        // Nothing to rebalance when only one option is enabled
        if (hasSingleSelection(data)) {
            return null
        }

        var bonusPaymentOption = data.bonusPaymentOption
        var eMoneyPaymentOption = data.eMoneyPaymentOption
        var mobilePayPaymentOption = data.mobilePayPaymentOption
        var externalPaymentOption = data.externalPaymentOption

        when (data.selectablePaymentOptionType) {
            PaymentMethod.Type.BONUS -> {
                // A forced bonus cannot be toggled off, so picking it changes nothing.
                if (data.isPaymentWithBonusForced) return null

                remainingBonus = data.amountToPay

                if (data.bonusPaymentOption.hasPayableAmount) {
                    bonusPaymentOption = data.bonusPaymentOption.reset
                    eMoneyPaymentOption = if (data.eMoneyPaymentOption.hasPayableAmount)
                        data.eMoneyPaymentOption.capToRemainingBonus
                    else
                        data.eMoneyPaymentOption.reset
                } else {
                    // Example: amount 50, bonus balance 20, and nothing on e-money or mobile pay.
                    // Bonus gets 20 and 30 remains, both others are reset, and external gets the
                    // smaller of its balance and 30.
                    bonusPaymentOption = data.bonusPaymentOption.capToRemainingBonus
                    eMoneyPaymentOption = if (remainingBonus > 0.0f && data.eMoneyPaymentOption.hasPayableAmount)
                        data.eMoneyPaymentOption.capToRemainingBonus
                    else
                        data.eMoneyPaymentOption.reset
                }

                mobilePayPaymentOption = if (remainingBonus > 0.0f && data.mobilePayPaymentOption.hasPayableAmount)
                    data.mobilePayPaymentOption.capToRemainingBonus
                else
                    data.mobilePayPaymentOption.reset

                // External is not gated by hasPayableAmount, so it always absorbs whatever is
                // left, up to its own balance.
                externalPaymentOption = if (remainingBonus > 0.0f) {
                    data.externalPaymentOption.capToRemainingBonus
                } else {
                    data.externalPaymentOption.reset
                }
            }
            PaymentMethod.Type.EMONEY -> {

                remainingBonus = data.amountToPay

                if (data.eMoneyPaymentOption.hasPayableAmount) {
                    eMoneyPaymentOption = data.eMoneyPaymentOption.reset
                    bonusPaymentOption = if (data.bonusPaymentOption.hasPayableAmount)
                        data.bonusPaymentOption.capToRemainingBonus
                    else
                        data.bonusPaymentOption.reset
                } else {
                    if (data.bonusPaymentOption.hasPayableAmount) {
                        // When the bonus balance alone exceeds the amount, bonus is dropped so
                        // that e-money can pay. Otherwise bonus keeps first claim. Example: amount
                        // 40 and bonus balance 10 gives bonus 10 and e-money the smaller of its
                        // balance and 30.
                        if (data.bonusPaymentOption.availableBalance > remainingBonus) {
                            eMoneyPaymentOption = data.eMoneyPaymentOption.capToRemainingBonus
                            bonusPaymentOption = data.bonusPaymentOption.reset
                        } else {
                            bonusPaymentOption = data.bonusPaymentOption.capToRemainingBonus
                            eMoneyPaymentOption = data.eMoneyPaymentOption.capToRemainingBonus
                        }
                    } else {
                        eMoneyPaymentOption = data.eMoneyPaymentOption.capToRemainingBonus
                        bonusPaymentOption = data.bonusPaymentOption.reset
                    }
                }

                mobilePayPaymentOption = if (remainingBonus > 0.0f && data.mobilePayPaymentOption.hasPayableAmount)
                    data.mobilePayPaymentOption.capToRemainingBonus
                else
                    data.mobilePayPaymentOption.reset

                externalPaymentOption = if (remainingBonus > 0.0f) {
                    data.externalPaymentOption.capToRemainingBonus
                } else {
                    data.externalPaymentOption.reset
                }
            }
            PaymentMethod.Type.MOBILE_PAY,
            PaymentMethod.Type.MOBILE_PAY_V2 -> {

                remainingBonus = data.amountToPay

                if (data.mobilePayPaymentOption.hasPayableAmount) {
                    mobilePayPaymentOption = data.mobilePayPaymentOption.reset
                    eMoneyPaymentOption = if (data.eMoneyPaymentOption.hasPayableAmount)
                        data.eMoneyPaymentOption.capToRemainingBonus
                    else
                        data.eMoneyPaymentOption.reset
                    bonusPaymentOption = if (remainingBonus > 0.0f && data.bonusPaymentOption.hasPayableAmount)
                        data.bonusPaymentOption.capToRemainingBonus
                    else
                        data.bonusPaymentOption.reset
                    externalPaymentOption = if (remainingBonus > 0.0f) {
                        data.externalPaymentOption.capToRemainingBonus
                    } else {
                        data.externalPaymentOption.reset
                    }
                } else {
                    // Picking mobile pay keeps only a forced bonus next to it. Mobile pay then
                    // covers the rest, up to its balance.
                    bonusPaymentOption = if (data.isPaymentWithBonusForced)
                        data.bonusPaymentOption.capToRemainingBonus
                    else
                        data.bonusPaymentOption.reset
                    eMoneyPaymentOption = data.eMoneyPaymentOption.reset
                    externalPaymentOption = data.externalPaymentOption.reset
                    mobilePayPaymentOption = data.mobilePayPaymentOption.capToRemainingBonus
                }
            }
            PaymentMethod.Type.CARD -> {

                // The chooser picks one of the card methods gathered for the external option.
                val selectedPaymentMethod =
                        paymentMethodsManager.chooseMethod(data.externalPaymentMethods)

                if (selectedPaymentMethod != null) {
                    AppLogger.log("Selected external payment method: %s", selectedPaymentMethod)
                    // remainingBonus is reset only once a method is chosen, because capping
                    // happens only on this path.
                    remainingBonus = data.amountToPay

                    bonusPaymentOption = if (data.isPaymentWithBonusForced)
                        data.bonusPaymentOption.capToRemainingBonus
                    else
                        data.bonusPaymentOption.reset
                    eMoneyPaymentOption = data.eMoneyPaymentOption.reset
                    mobilePayPaymentOption = data.mobilePayPaymentOption.reset

                    externalPaymentOption = data.externalPaymentOption.capToRemainingBonus.copy(paymentMethod = selectedPaymentMethod)
                } else {
                    // With no method chosen, the external option is zeroed and its method cleared,
                    // while the other three keep their incoming amounts.
                    externalPaymentOption = data.externalPaymentOption.reset.copy(paymentMethod = selectedPaymentMethod)
                }
            }
            else -> return null
        }

        return PaymentSelectionConfig(
                bonusPaymentOption = bonusPaymentOption,
                eMoneyPaymentOption = eMoneyPaymentOption,
                mobilePayPaymentOption = mobilePayPaymentOption,
                externalPaymentOption = externalPaymentOption
        )
    }

    /**
     * When no option is enabled this also returns false, so select still runs its branches.
     */
    private fun hasSingleSelection(data: PaymentSelectionData): Boolean {
        return listOf(
                data.bonusPaymentOption.isEnabled,
                data.eMoneyPaymentOption.isEnabled,
                data.mobilePayPaymentOption.isEnabled,
                data.externalPaymentOption.isEnabled
        ).count { it } == 1
    }

    /**
     * Reading this property has a side effect: it deducts the granted amount from remainingBonus.
     * Example: balance 15 with 40 remaining gives 15 and leaves 25, so the next option read sees
     * 25.
     */
    private val PaymentOptionData.capToRemainingBonus: PaymentOptionData
        get() = copy(payableAmount = Math.min(availableBalance, remainingBonus))
                .also { remainingBonus -= it.payableAmount }

    private val PaymentOptionData.reset: PaymentOptionData
        get() = copy(payableAmount = 0f)

    /**
     * The check is strictly positive, so an amount of 0 counts as not selected.
     */
    private val PaymentOptionData.hasPayableAmount: Boolean
        get() = payableAmount > 0f
}
