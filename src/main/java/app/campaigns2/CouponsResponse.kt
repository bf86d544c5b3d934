package app.campaigns2

import com.google.gson.annotations.SerializedName

/**
 * Response of the coupons endpoint: the coupons of the requested campaign types.
 */
data class CouponsResponse(
    @SerializedName("coupons")
    val coupons: List<CouponModel>
)
