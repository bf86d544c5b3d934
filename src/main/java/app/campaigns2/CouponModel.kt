package app.campaigns2

import com.ixtafen.coupons.data.models.CampaignTypeModel
import org.threeten.bp.Instant
import q8.c_2

/**
 * The timestamps are Instants. activationTime is null while the coupon has not been activated.
 */
internal data class CouponModel(
    @c_2("couponId")
    val couponId: String,
    @c_2("campaignType")
    val campaignType: CampaignTypeModel,
    @c_2("validFrom")
    val validFrom: Instant,
    @c_2("validTo")
    val validTo: Instant,
    @c_2("activationTime")
    val activationTime: Instant?,
    @c_2("dateToPickUp")
    val dateToPickUp: Instant,
    @c_2("prices")
    val prices: PricesModel,
    @c_2("campaignContent")
    val campaignContent: Any,
    @c_2("discount")
    val discount: DiscountModel?,
    @c_2("storeIds")
    val storeIds: List<String>?,
    @c_2("chainIds")
    val chainIds: List<String>?
)
