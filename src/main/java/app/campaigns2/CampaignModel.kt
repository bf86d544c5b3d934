package app.campaigns2

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to its serialized name by SerializedName. Store and chain lists may be null.
 */
data class CampaignModel(
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("campaignContent")
    val campaignContent: Any,
    @SerializedName("prices")
    val prices: PricesModel,
    @SerializedName("discount")
    val discount: DiscountModel?,
    @SerializedName("storeIds")
    val storeIds: List<String>?,
    @SerializedName("chainIds")
    val chainIds: List<String>?
)
