/*
 * Payload for joining a list. type defaults to "Url" and data to null.
 */
package app.shoppinglist.api

import com.google.gson.annotations.SerializedName

data class ShoppingListJoinRequest(
    @SerializedName("type") private val type: String = "Url",
    @SerializedName("data") private val data: String? = null,
)
