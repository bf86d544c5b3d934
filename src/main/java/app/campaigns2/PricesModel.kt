/*
 * Gson-mapped price block with a required currency and price, plus optional normal and per-unit
 * prices, all as Float.
 */
package app.campaigns2

import com.google.gson.annotations.SerializedName

data class PricesModel(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("price")
    val price: Float,
    @SerializedName("normalPrice")
    val normalPrice: Float?,
    @SerializedName("pricePerUnit")
    val pricePerUnit: Float?,
    @SerializedName("normalPricePerUnit")
    val normalPricePerUnit: Float?
)
