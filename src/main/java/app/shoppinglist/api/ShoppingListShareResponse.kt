/*
 * Deserialized share result, holding the shareData string and the shared list as a
 * ShoppingListModel.
 */
package app.shoppinglist.api

import app.shoppinglist2.ShoppingListModel
import com.google.gson.annotations.SerializedName

data class ShoppingListShareResponse(
    @SerializedName("shareData") val shareData: String,
    @SerializedName("list") val list: ShoppingListModel,
)
