package vouchers

import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.vouchers.data.CampaignTypeModel
import com.ixtafen.vouchers.data.VoucherStatusModel
import com.ixtafen.vouchers.data.VoucherTypeModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

/**
 * Voucher as sent by the voucher API; the app's model is built from it by toVoucher.
 */
@Serializable
data class Voucher(
    @SerialName("id")
    val id: Long,
    @SerialName("title")
    val title: String? = null,
    @SerialName("receivedFor")
    val receivedFor: String? = null,
    @SerialName("termsAndConditions")
    val termsAndConditions: String? = null,
    @SerialName("campaignType")
    val campaignType: CampaignTypeModel = CampaignTypeModel.BASIC,
    @SerialName("bonusType")
    val bonusType: VoucherTypeModel,
    @SerialName("bonusValue")
    val bonusValue: AmountModel? = null,
    @SerialName("maxBonusAmount")
    val maxBonusAmount: AmountModel? = null,
    @SerialName("minPurchaseAmount")
    val minPurchaseAmount: AmountModel? = null,
    @SerialName("startDate")
    @Contextual
    val startDate: Instant,
    @SerialName("endDate")
    @Contextual
    val endDate: Instant,
    @SerialName("status")
    val status: VoucherStatusModel,
    @SerialName("voucherImageUrl")
    val voucherImageUrl: String? = null,
    @SerialName("chainIds")
    val chainIds: List<String>? = null,
    @SerialName("storeIds")
    val storeIds: List<String>? = null
)
