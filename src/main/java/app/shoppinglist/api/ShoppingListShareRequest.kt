/*
 * Payload with a single type field that defaults to "Url".
 */
package app.shoppinglist.api

import com.google.gson.annotations.SerializedName

data class ShoppingListShareRequest(
    @SerializedName("type") private val type: String = "Url",
)
