package app.campaigns2

import q8.c_2

/**
 * Each field is bound to its serialized name by c_2. Store and chain lists may be null.
 */
internal data class CampaignModel(
    @c_2("campaignId")
    val campaignId: String,
    @c_2("campaignContent")
    val campaignContent: Any,
    @c_2("prices")
    val prices: PricesModel,
    @c_2("discount")
    val discount: DiscountModel?,
    @c_2("storeIds")
    val storeIds: List<String>?,
    @c_2("chainIds")
    val chainIds: List<String>?
)
