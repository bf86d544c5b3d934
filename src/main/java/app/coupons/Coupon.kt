/*
 * Holds one coupon: campaign type, validity window, pick-up date, and an activation time that is
 * null while not activated. It also carries a required price with optional normal and per-unit
 * prices, generic content, an optional discount, and its stores and chains.
 */
package app.coupons

import app.di.providers.Store
import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.stores.domain.Chain
import money.Amount
import org.threeten.bp.Instant

data class Coupon<CampaignContentType>(
    val couponId: String,
    val campaignType: CampaignType,
    val validFrom: Instant,
    val validTo: Instant,
    val activationTime: Instant?,
    val dateToPickUp: Instant,
    val normalPrice: Amount?,
    val price: Amount,
    val normalPricePerUnit: Amount?,
    val pricePerUnit: Amount?,
    val campaignContent: CampaignContentType,
    val discount: Discount?,
    val storeIds: List<String>,
    val stores: List<Store>,
    val chainIds: List<String>,
    val chains: List<Chain>
)
