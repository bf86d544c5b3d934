/*
 * Links one list item to one offer by item id, list id and offer id, plus the offer's type string.
 */
package app.shoppinglist2

import com.google.gson.annotations.SerializedName

data class ShoppingListOfferItemModel(
  @SerializedName("itemId")
  val itemId: Long,
  @SerializedName("listId")
  val listId: Long,
  @SerializedName("offerId")
  val offerId: String,
  @SerializedName("offerType")
  val offerType: String
)
