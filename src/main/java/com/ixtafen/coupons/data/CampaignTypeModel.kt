/*
 * Maps each campaign type string in serialized data to an enum constant, kept from shrinking by
 * @Keep.
 */
package com.ixtafen.coupons.data

import a8.SerializedName

import androidx.annotation.Keep

@Keep
enum class CampaignTypeModel {
    @SerializedName("appCoupon") APP_COUPON,
    @SerializedName("game") GAME,
    @SerializedName("gift") GIFT,
    @SerializedName("memberOffer") MEMBER_OFFER
}
