/*
 * Payload holding the items to undo, typed loosely as List<Any>.
 */
package app.shoppinglist.api

import com.google.gson.annotations.SerializedName

data class ShoppingListUndoItemsRequest(
    @SerializedName("items") private var items: List<Any>,
)
