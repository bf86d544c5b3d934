/*
 * Tests PaymentMethodChooser, DefaultPaymentOptionsFactory and PaymentSelector with a fake
 * mobile-pay PaymentProvider and real AppPreferences, which hold the stored payment id. The fake's
 * enabled state is one mutable field. The chooser picks a method and decides which methods are
 * selectable; the factory splits an amount into a bonus part and one external part; the selector
 * splits it again when an option is toggled. All amounts are floats in RON.
 */
package app.injection2

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.di.checkin.PaymentProvider
import app.injection.providers.AppPreferences
import app.navigation4.NavigationTarget
import app.payment4.PaymentMethodChooser
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.PaymentMethod.Type
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.PaymentStatus

/** How the pay screen splits an amount over bonus and card, and which card it picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentOptionsRulesTest {

    /**
     * Backs both isEnabledInSettings and isPaymentEnabled; setEnabled writes it as well.
     */
    private var mobilePayEnabled = false
    private val mobilePay = object : PaymentProvider {
        override val isSupported = true
        override val isEnabledInSettings get() = mobilePayEnabled
        override val isAppInstalled = true
        override val isPaymentEnabled get() = mobilePayEnabled
        override fun setEnabled(value: Boolean) { mobilePayEnabled = value }
        override fun createPaymentAction(paymentStatus: PaymentStatus, requestCode: Int): NavigationTarget = throw UnsupportedOperationException()
        override fun handleResult(resultCode: Int, paymentStatus: PaymentStatus, data: Intent?): Single<Boolean> = Single.never()
    }
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    private val chooser = PaymentMethodChooser(mobilePay, preferences)

    /**
     * The id also serves as the name; a balance becomes an AmountModel in RON, and no balance
     * leaves it null.
     */
    private fun method(id: String, type: Type, balance: Float? = null, isDefault: Boolean = false) =
        PaymentMethod(id, id, type, null, balance?.let { AmountModel("RON", it) }, isDefault)

    @Test
    fun theStoredCardWinsWhileItIsOfferedAndUsable() {
        val visa = method("visa", Type.CARD)
        val master = method("master", Type.CARD)
        // With no stored id, visa is picked over the UNDEFINED method ahead of it in the list.
        assertEquals(visa, chooser.chooseMethod(listOf(method("x", Type.UNDEFINED), visa, master)))

        // Stores master as the chosen id. It wins while the list offers it; without it the chooser
        // falls back to visa, and an empty list gives null.
        chooser.updatePaymentId("master")
        assertEquals(master, chooser.chooseMethod(listOf(visa, master)))
        assertEquals(visa, chooser.chooseMethod(listOf(visa)))
        assertNull(chooser.chooseMethod(emptyList()))

        // Bonus and e-money need money on them; MobilePay must be switched on, not only supported
        assertEquals(false, chooser.isMethodSelectable(method("b", Type.BONUS, 0f)))
        assertEquals(true, chooser.isMethodSelectable(method("b", Type.BONUS, 3f)))
        // While the fake reports payment disabled MOBILE_PAY is refused; once the field is set,
        // MOBILE_PAY_V2 is accepted.
        assertEquals(false, chooser.isMethodSelectable(method("mp", Type.MOBILE_PAY)))
        mobilePayEnabled = true
        assertEquals(true, chooser.isMethodSelectable(method("mp", Type.MOBILE_PAY_V2)))
    }

    @Test
    fun aDefaultBonusPaysFirstAndTheChosenCardTheRest() {
        val factory = DefaultPaymentOptionsFactory(chooser)
        val card = method("visa", Type.CARD)
        // Worked split: of 30, the default bonus with balance 12 pays 12 and the card pays the
        // remaining 18, leaving 0. The MOBILE_PAY entry is not among the external methods while
        // the fake provider is still disabled.
        val config = factory.createOptions(30f, listOf(method("b", Type.BONUS, 12f, isDefault = true), method("mp", Type.MOBILE_PAY), card))
        assertEquals(12f, config.bonusPaymentOption!!.payableAmount)
        assertEquals(PaymentOption(card, 18f), config.externalPaymentOption)
        assertEquals(listOf(card), config.externalPaymentMethods)
        assertEquals(0f, config.remainingAmountToPay)

        // A bonus that is not the default is offered at zero, and without a card nothing covers the amount
        val noCard = factory.createOptions(30f, listOf(method("b", Type.BONUS, 12f)))
        // A bonus that is not the default gets 0, and with no external method the whole 30 stays
        // to pay.
        assertEquals(0f, noCard.bonusPaymentOption!!.payableAmount)
        assertNull(noCard.externalPaymentOption)
        assertEquals(30f, noCard.remainingAmountToPay)
    }

    @Test
    fun togglingAnOptionSpreadsTheAmountAgain() {
        val selector = PaymentSelector(chooser)
        val card = method("visa", Type.CARD)
        // option(amount, balance, enabled) builds a PaymentOptionData with no method attached.
        fun option(amount: Float, balance: Float, enabled: Boolean = true) = PaymentOptionData(null, amount, balance, enabled)
        // Each input holds the toggled type, the bonus option, two disabled options at zero, a
        // card option paying 40 from a 1000 balance, the single card and a total of 40.
        fun data(type: Type, bonus: PaymentOptionData, forced: Boolean = false) = PaymentSelectionData(
            type, bonus, option(0f, 0f, false), option(0f, 0f, false), option(40f, 1000f),
            listOf(card), 40f, forced)

        // Bonus switched on: it takes its balance, the card the rest
        val on = selector.select(data(Type.BONUS, option(0f, 15f)))!!
        // Toggling BONUS on from 0 with a balance of 15: the bonus takes 15 and the card is left
        // 40 - 15 = 25.
        assertEquals(15f, on.bonusPaymentOption.payableAmount)
        assertEquals(25f, on.externalPaymentOption.payableAmount)

        // Bonus switched off again: the card pays everything
        val off = selector.select(data(Type.BONUS, option(15f, 15f)))!!
        // Toggling BONUS while it already pays 15 turns it off, putting all 40 on the card.
        assertEquals(0f, off.bonusPaymentOption.payableAmount)
        assertEquals(40f, off.externalPaymentOption.payableAmount)

        // A forced bonus cannot be switched off, and picking the card keeps it in front
        assertNull(selector.select(data(Type.BONUS, option(15f, 15f), forced = true)))
        val byCard = selector.select(data(Type.CARD, option(15f, 15f), forced = true))!!
        assertEquals(15f, byCard.bonusPaymentOption.payableAmount)
        // Choosing CARD while the bonus is forced keeps the bonus at 15; the card option gets the
        // card, 25, its 1000 balance and stays enabled.
        assertEquals(PaymentOptionData(card, 25f, 1000f, true), byCard.externalPaymentOption)

        // With one option only there is nothing to spread
        assertNull(selector.select(data(Type.CARD, option(0f, 0f, false))))
    }
}
