/*
 * Immutable voucher record with its offer terms, its validity period as Instants, its status and
 * optional chains and stores, plus checks derived from the status.
 */
package app.vouchers.model

import app.di.providers.Store
import com.ixtafen.stores.domain.Chain
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.CampaignType
import com.ixtafen.vouchers.domain.VoucherStatus
import money.Amount
import org.threeten.bp.Instant

/**
 * Chains and stores default to null, not empty lists, so unset data stays distinct from none.
 */
data class Voucher(
    val id: Long,
    val title: String?,
    val receivedFor: String?,
    val termsAndConditions: String?,
    val campaignType: CampaignType = CampaignType.BASIC,
    val bonusType: BonusType,
    val bonusValue: Amount?,
    val maxBonusAmount: Amount?,
    val minPurchaseAmount: Amount?,
    val startDate: Instant,
    val endDate: Instant,
    val status: VoucherStatus,
    val voucherImageUrl: String?,
    val chainIds: List<String>? = null,
    val storeIds: List<String>? = null,
    val chains: List<Chain>? = null,
    val stores: List<Store>? = null
) {
    /**
     * At most one of isActivated and isAssigned is true, and any other status makes both false.
     */
    val isActivated: Boolean
        get() = status == VoucherStatus.ACTIVATED

    val isAssigned: Boolean
        get() = status == VoucherStatus.ASSIGNED
}
