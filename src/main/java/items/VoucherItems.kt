/*
 * Maps bonus benefits to voucher rows in the same order; each row's click passes its own source
 * benefit back to the shared listener.
 */
package items

import bonus.BonusBenefit

private fun BonusBenefit.toVoucherItem(actionListener: (BonusBenefit) -> Unit): VoucherItem {
    return VoucherItem(
        id = id,
        title = title,
        imageUrl = imageUrl,
        onClick = { actionListener(this) },
    )
}

fun List<BonusBenefit>.toVoucherItems(actionListener: (BonusBenefit) -> Unit): List<VoucherItem> {
    return map { voucher -> voucher.toVoucherItem(actionListener) }
}
