/*
 * Gson-serialized payload for one shopping list item. The unit property is written under the JSON
 * key unitName.
 */
package app.shoppinglist.api

import com.google.gson.annotations.SerializedName

data class ShoppingListItemRequest(
    @SerializedName("name") private val name: String,
    @SerializedName("categoryId") private val categoryId: Long?,
    @SerializedName("quantity") private val quantity: Float?,
    @SerializedName("unitName") private val unit: String?,
    @SerializedName("amount") private val amount: Int,
)
