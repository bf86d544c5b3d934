/*
 * Payload that carries a list name and an optional description, which is null by default.
 */
package app.shoppinglist.api

import com.google.gson.annotations.SerializedName

data class ShoppingListRequest(
    @SerializedName("name") private val name: String,
    @SerializedName("description") private val description: String? = null,
)
