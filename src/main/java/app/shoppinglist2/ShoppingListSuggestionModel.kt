/*
 * Gson-mapped shopping suggestion; the JSON key "suggestionProductId" fills productId, and
 * categoryId and productId may be null.
 */
package app.shoppinglist2

import com.google.gson.annotations.SerializedName

data class ShoppingListSuggestionModel(
    @SerializedName("name") val name: String,
    @SerializedName("categoryId") val categoryId: Long?,
    @SerializedName("suggestionProductId") val productId: String?,
    @SerializedName("amount") val amount: Int,
)
