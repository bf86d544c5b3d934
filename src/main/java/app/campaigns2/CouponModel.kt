/*
 * Gives the shape of one coupon as Gson reads it, with each field bound to its JSON key by
 * SerializedName; toCoupon turns it into a domain Coupon. Times are Instants and prices sit in a
 * nested PricesModel. Activation time, discount and the store and chain lists may be null.
 */
package app.campaigns2

import com.ixtafen.coupons.data.models.CampaignTypeModel
import org.threeten.bp.Instant
import com.google.gson.annotations.SerializedName

data class CouponModel(
    @SerializedName("couponId")
    val couponId: String,
    @SerializedName("campaignType")
    val campaignType: CampaignTypeModel,
    @SerializedName("validFrom")
    val validFrom: Instant,
    @SerializedName("validTo")
    val validTo: Instant,
    @SerializedName("activationTime")
    val activationTime: Instant?,
    @SerializedName("dateToPickUp")
    val dateToPickUp: Instant,
    @SerializedName("prices")
    val prices: PricesModel,
    @SerializedName("campaignContent")
    val campaignContent: Any,
    @SerializedName("discount")
    val discount: DiscountModel?,
    @SerializedName("storeIds")
    val storeIds: List<String>?,
    @SerializedName("chainIds")
    val chainIds: List<String>?
)
