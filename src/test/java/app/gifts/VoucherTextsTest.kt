/*
 * Checks the extension functions that build a voucher's bonus and rule texts, with fakes for
 * currency lookup and money formatting. The fake currency's symbol is its code in lower case. The
 * fake formatter prints the number with the given digits, then a space and the symbol, so 12.5 in
 * RON with two digits becomes "12.50 ron".
 */
package app.gifts

import app.ui.text.Strings
import app.vouchers.model.Voucher
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.VoucherStatus
import currency.Currency
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.R
import java.text.NumberFormat
import java.util.Locale

/** The texts of a voucher: its bonus (fixed amount or percentage) and its purchase rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherTextsTest {

    private val strings = Strings(RuntimeEnvironment.getApplication())

    private val currencies = object : CurrencyProvider {
        override fun findCurrency(code: String) = Currency(code, code.lowercase())
    }

    private val money = object : MoneyFormatProvider {
        override val digits = 2
        override val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
        // Digits come from the caller; a null symbol adds nothing, so the output is then just the
        // number.
        override fun format(amount: Number, digits: Int, symbol: String?) =
            String.format(Locale.US, "%.${digits}f", amount.toDouble()) + symbol?.let { " $it" }.orEmpty()
    }

    /**
     * Builds an assigned voucher titled "off" with fixed dates, so bonus texts end in " off"; only
     * the bonus and the two limits vary between cases.
     */
    private fun voucher(
        bonusType: BonusType,
        bonusValue: Amount?,
        minPurchase: Amount? = null,
        maxBonus: Amount? = null,
    ) = Voucher(
        id = 1, title = "off", receivedFor = null, termsAndConditions = null, bonusType = bonusType,
        bonusValue = bonusValue, maxBonusAmount = maxBonus, minPurchaseAmount = minPurchase,
        startDate = Instant.EPOCH, endDate = Instant.EPOCH, status = VoucherStatus.ASSIGNED, voucherImageUrl = null
    )

    /**
     * The first label resource is the one the minimum purchase goes into; the second is used for
     * the maximum bonus, as the cases below show.
     */
    private fun rules(voucher: Voucher?) =
        voucher.ruleRangeText(currencies, money, strings, R.string.voucher_bonus_amount_label, R.string.voucher_label)

    @Test
    fun fixedBonusShowsTheAmountOtherBonusesAWholePercentage() {
        assertEquals("12.50 ron off", voucher(BonusType.FIXED, Amount("RON", 12.5f)).bonusValueText(currencies, money, strings))
        // A percent bonus of 12.5 shows as 12%, with no fraction, while a fixed bonus keeps both
        // digits.
        assertEquals("12% off", voucher(BonusType.PERCENT, Amount("RON", 12.5f)).bonusValueText(currencies, money, strings))
        // A null bonus value still yields the separator and the title rather than null.
        assertEquals(" off", voucher(BonusType.FIXED, null).bonusValueText(currencies, money, strings))
        assertEquals("Bonus: 10% off", voucher(BonusType.PERCENT, Amount("RON", 10f)).bonusAmountLabel(currencies, money, strings))
    }

    @Test
    fun purchaseRulesJoinWhicheverLimitsAreSet() {
        val min = Amount("RON", 100f)
        val max = Amount("RON", 50f)
        // A null voucher and a voucher with neither limit both give null, not an empty text.
        assertNull(rules(null))
        assertNull(rules(voucher(BonusType.PERCENT, null)))
        // With only a minimum of 100 the formatted amount fills the first label; with only a
        // maximum the second label's text stands alone; with both, the two parts are joined by one
        // space.
        assertEquals("Bonus: 100.00 ron", rules(voucher(BonusType.PERCENT, null, minPurchase = min)))
        assertEquals("Voucher", rules(voucher(BonusType.PERCENT, null, maxBonus = max)))
        assertEquals("Bonus: 100.00 ron Voucher", rules(voucher(BonusType.PERCENT, null, minPurchase = min, maxBonus = max)))
        // Unlike ruleRangeText, getLabelOrEmpty turns a null voucher into the empty string.
        assertEquals("", (null as Voucher?).getLabelOrEmpty(strings))
    }
}
