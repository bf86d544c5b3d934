/*
 * Campaign types for coupon requests; each SerializedName sets the string Gson uses in place of
 * the constant name.
 */
package com.ixtafen.coupons.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CampaignTypeModel {
    @SerializedName("appCoupon")
    APP_COUPON,
    @SerializedName("game")
    GAME,
    @SerializedName("gift")
    GIFT,
    @SerializedName("memberOffer")
    MEMBER_OFFER,
    @SerializedName("preferredStore")
    PREFERRED_STORE,
    @SerializedName("weldeTor")
    STAMP_CARD
}
