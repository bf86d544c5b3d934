/*
 * Declares the six campaign kinds as a fixed set of constants.
 */
package com.ixtafen.coupons.domain

enum class CampaignType {
    APP_COUPON, GAME, GIFT, MEMBER_OFFER, PREFERRED_STORE, STAMP_CARD
}
