/*
 * Turns a Voucher into display strings: labels, bonus value, purchase and bonus limits, date
 * range, expiry and the replace prompt, plus the image shown when the voucher has none. Amounts go
 * through toAmountUi with the currency provider and then formatAmount, and dates use the short
 * day-month format. The text functions take the Strings resources as an argument instead of
 * reading a context.
 */
package app.gifts

import androidx.annotation.StringRes
import app.display.DateFormats
import app.ui.text.ResourceNames
import app.ui.text.Strings
import app.vouchers.model.Voucher
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.CampaignType
import app.utils.formatAmount
import app.ui.amount.toAmountUi
import app.resources.backgroundImageFallback
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import ro.quarevio.store.R

/**
 * Yields the fixed voucher label for any voucher, and an empty string when the receiver is null.
 */
fun Voucher?.getLabelOrEmpty(stringResources: Strings): String {
    return this?.let { stringResources.getString(StringIds.voucherLabel) }.orEmpty()
}

fun Voucher.bonusAmountLabel(
    currencyProvider: CurrencyProvider,
    moneyFormatProvider: MoneyFormatProvider,
    stringResources: Strings
) =
    stringResources.getString(
        StringIds.bonusAmountLabel,
        bonusValueText(currencyProvider, moneyFormatProvider, stringResources)
    )

/**
 * Maps the campaign type to the matching Colors entry; the when covers both enum cases as an
 * expression, so a new campaign type will not compile until it is handled here.
 */
fun Voucher.campaignTypeTitleRes(): Int =
    when (campaignType) {
        CampaignType.BASIC -> Colors.basic
        CampaignType.PRODUCT -> Colors.product
    }

/**
 * Passes that value with the resource names to backgroundImageFallback and turns the result into a
 * string.
 */
fun Voucher.getBackgroundImageFallback(metaResources: ResourceNames) =
    backgroundImageFallback(campaignTypeTitleRes(), metaResources).toString()

/**
 * Bonus value as a formatted amount for fixed bonuses, otherwise as a percentage.
 */
fun Voucher.bonusValueText(
    currencyProvider: CurrencyProvider,
    moneyFormatProvider: MoneyFormatProvider,
    stringResources: Strings
): String {
    // A missing bonus counts as 0, and toLong drops any fraction, so a percentage bonus of 12.5
    // shows as 12%.
    val value = bonusValue?.value?.toLong() ?: 0L
    val formattedValue =
        bonusValue?.let { it.toAmountUi(currencyProvider) }?.let { formatAmount(moneyFormatProvider, it) }
            ?: ""

    // Only FIXED bonuses show the currency amount, which is empty when bonusValue is null; every
    // other type shows the whole number with a percent sign.
    val valueText = if (bonusType == BonusType.FIXED) formattedValue else "$value%"

    return stringResources.getString(StringIds.bonusValueFormat, valueText, title.orEmpty())
}

fun Voucher?.ruleRangeText(
    currencyProvider: CurrencyProvider,
    moneyFormatProvider: MoneyFormatProvider,
    stringResources: Strings,
    @StringRes minRule: Int,
    @StringRes maxRule: Int
): String? {
    // Each limit text is built only when its amount is set: with a minimum of 100 and a maximum of
    // 50 both texts are joined by one space, with one amount set that text stands alone, and with
    // neither the result is null.
    if (this == null) return null

    val minFormattedAmount =
        minPurchaseAmount
            ?.let { it.toAmountUi(currencyProvider) }
            ?.let { formatAmount(moneyFormatProvider, it) }
            .orEmpty()

    val maxFormattedAmount =
        maxBonusAmount
            ?.let { it.toAmountUi(currencyProvider) }
            ?.let { formatAmount(moneyFormatProvider, it) }
            .orEmpty()

    val textMin: String? =
        if (minPurchaseAmount != null) {
            stringResources.getString(minRule, minFormattedAmount)
        } else {
            null
        }

    val textMax: String? =
        if (maxBonusAmount != null) {
            stringResources.getString(maxRule, maxFormattedAmount)
        } else {
            null
        }

    return if (textMax == null) {
        textMin
    } else if (textMin != null) {
        "$textMin $textMax"
    } else textMax
}

/**
 * Formats the start and end dates in the short day-month format and fills them into the date range
 * string.
 */
fun Voucher.minMaxText(stringResources: Strings): String =
    stringResources.getString(
        StringIds.dateRangeFormat,
        DateFormats.dayMonthShort.format(startDate),
        DateFormats.dayMonthShort.format(endDate)
    )

/**
 * The image the details screen shows: the voucher's own, else the campaign type's background.
 */
fun Voucher.valueLabel(metaResources: ResourceNames): String =
    voucherImageUrl ?: getBackgroundImageFallback(metaResources)

/**
 * Shows only the end date, in the same short day-month format.
 */
fun Voucher.expiryText(stringResources: Strings): String =
    stringResources.getString(R.string.voucher_expiry_format, DateFormats.dayMonthShort.format(endDate))

/**
 * Asks whether this voucher should replace the active one; the bonus is set in bold tags.
 */
fun Voucher.replaceConfirmationText(
    currencyProvider: CurrencyProvider,
    moneyFormatProvider: MoneyFormatProvider,
    stringResources: Strings
): String =
    stringResources.getString(
        R.string.replace_voucher_dialog_message,
        bonusValueText(currencyProvider, moneyFormatProvider, stringResources)
    )
