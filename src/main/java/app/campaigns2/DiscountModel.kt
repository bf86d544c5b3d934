/*
 * Holds a discount as received, which toDiscount copies unchanged into Discount.
 */
package app.campaigns2

import com.google.gson.annotations.SerializedName

data class DiscountModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Float
)
