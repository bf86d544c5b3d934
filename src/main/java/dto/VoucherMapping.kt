/*
 * Turns the API's voucher model into the app's Voucher. Scalars and ids copy across, and nullable
 * money values become amounts only when present. Each API enum goes through its own exhaustive
 * when into the domain enum.
 */
package dto

import app.data.toAmount
import app.vouchers.model.Voucher
import com.ixtafen.vouchers.data.CampaignTypeModel
import com.ixtafen.vouchers.data.VoucherStatusModel
import com.ixtafen.vouchers.data.VoucherTypeModel
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.CampaignType
import com.ixtafen.vouchers.domain.VoucherStatus

/**
 * Maps the API's voucher to the app's; chains and stores stay unset until they are looked up by
 * their ids.
 */
fun vouchers.Voucher.toVoucher(): Voucher = Voucher(
    id = id,
    title = title,
    receivedFor = receivedFor,
    termsAndConditions = termsAndConditions,
    campaignType = campaignType.toCampaignType(),
    bonusType = bonusType.toBonusType(),
    bonusValue = bonusValue?.toAmount(),
    maxBonusAmount = maxBonusAmount?.toAmount(),
    minPurchaseAmount = minPurchaseAmount?.toAmount(),
    startDate = startDate,
    endDate = endDate,
    status = status.toVoucherStatus(),
    voucherImageUrl = voucherImageUrl,
    chainIds = chainIds,
    storeIds = storeIds
)

/**
 * Exhaustive when with no else: a new CampaignTypeModel constant stops compilation until it is
 * mapped here.
 */
fun CampaignTypeModel.toCampaignType(): CampaignType = when (this) {
    CampaignTypeModel.BASIC -> CampaignType.BASIC
    CampaignTypeModel.PRODUCT -> CampaignType.PRODUCT
}

/**
 * Maps each voucher type to the bonus type of the same name.
 */
fun VoucherTypeModel.toBonusType(): BonusType = when (this) {
    VoucherTypeModel.FIXED -> BonusType.FIXED
    VoucherTypeModel.PERCENT -> BonusType.PERCENT
}

/**
 * Each of the six states maps one to one, DELETED included, so deleted vouchers still reach the
 * domain as DELETED.
 */
fun VoucherStatusModel.toVoucherStatus(): VoucherStatus = when (this) {
    VoucherStatusModel.ASSIGNED -> VoucherStatus.ASSIGNED
    VoucherStatusModel.OPENED -> VoucherStatus.OPENED
    VoucherStatusModel.ACTIVATED -> VoucherStatus.ACTIVATED
    VoucherStatusModel.USED -> VoucherStatus.USED
    VoucherStatusModel.EXPIRED -> VoucherStatus.EXPIRED
    VoucherStatusModel.DELETED -> VoucherStatus.DELETED
}
