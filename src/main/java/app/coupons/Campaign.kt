/*
 * Holds one campaign offer: generic content, a required price with optional normal and per-unit
 * prices, an optional discount, and its stores and chains.
 */
package app.coupons

import app.di.providers.Store
import com.ixtafen.stores.domain.Chain
import money.Amount

data class Campaign<CampaignContentType>(
    val campaignId: String,
    val campaignContent: CampaignContentType,
    val normalPrice: Amount?,
    val price: Amount,
    val normalPricePerUnit: Amount?,
    val pricePerUnit: Amount?,
    val discount: Discount?,
    val storeIds: List<String>,
    val stores: List<Store>,
    val chainIds: List<String>,
    val chains: List<Chain>
)
