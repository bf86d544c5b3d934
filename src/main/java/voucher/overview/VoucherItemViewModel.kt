/*
 * Wraps one Voucher as a list row for data binding. Its display texts are derived once, in the
 * constructor, from the voucher and the currency, money-format and resource providers. The row's
 * id and equality checks drive list diffing. Its activate, deactivate and click actions hand the
 * voucher to callbacks supplied by the owner.
 */
package voucher.overview

import app.gifts.bonusAmountLabel
import app.gifts.bonusValueText
import app.gifts.campaignTypeTitleRes
import app.gifts.getBackgroundImageFallback
import app.gifts.minMaxText
import app.menu2.DiffItem
import app.menu2.IdentifiableItem
import app.vouchers.model.Voucher
import app.vouchers.model.chainsOrStoreChains
import com.ixtafen.stores.domain.Chain
import app.ui.text.ResourceNames
import app.ui.text.Strings
import currency.CurrencyProvider
import currency.MoneyFormatProvider

class VoucherItemViewModel constructor(
    private val onItemClicked: (Voucher) -> Unit,
    private val onActivateClicked: (Voucher) -> Unit,
    private val onDeactivateClicked: (Voucher) -> Unit,
    val voucher: Voucher,
    currencyProvider: CurrencyProvider,
    moneyFormatProvider: MoneyFormatProvider,
    stringResources: Strings,
    metaResources: ResourceNames
) : IdentifiableItem {

    /**
     * These values are computed once at construction, so a changed voucher needs a new view model
     * to show new text.
     */
    val title: String = voucher.bonusValueText(currencyProvider, moneyFormatProvider, stringResources)
    val subtitle: String = voucher.minMaxText(stringResources)
    val price: String = voucher.bonusAmountLabel(currencyProvider, moneyFormatProvider, stringResources)
    val meta: String = voucher.getBackgroundImageFallback(metaResources)
    val badgeCount: Int = voucher.campaignTypeTitleRes()
    /**
     * Unlike the fields above, this is recomputed from the voucher on each read.
     */
    val chains: List<Chain>
        get() = voucher.chainsOrStoreChains()

    override val id: Long
        get() = voucher.id

    /**
     * A change in isActivated alone makes two rows with the same id count as different items, not
     * just changed content.
     */
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is VoucherItemViewModel && id == other.id && voucher.isActivated == other.voucher.isActivated
    }

    /**
     * Same content while the voucher itself is unchanged; the click callbacks are not compared.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is VoucherItemViewModel && voucher == other.voucher
    }

    /**
     * Only forwards the voucher to the callback; the view model keeps no state of its own that
     * this changes.
     */
    fun activate() {

        onActivateClicked(this.voucher)
    }

    fun deactivate() {

        onDeactivateClicked(this.voucher)
    }

    fun click() {

        onItemClicked(this.voucher)
    }
}
