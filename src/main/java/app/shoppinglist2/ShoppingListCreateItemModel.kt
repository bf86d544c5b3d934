/*
 * The body Gson writes when creating a shopping list item. Only the name is required, and every
 * property is private, so Kotlin code can build this object but cannot read its values back.
 */
package app.shoppinglist2

import com.google.gson.annotations.SerializedName

data class ShoppingListCreateItemModel(
  @SerializedName("name")
  private val name: String,
  @SerializedName("amount")
  private val amount: Int?,
  @SerializedName("unitName")
  private val unitName: String?,
  @SerializedName("quantity")
  private val quantity: Float?,
  @SerializedName("categoryId")
  private val categoryId: Long?,
  @SerializedName("productId")
  private val productId: String?,
  @SerializedName("offer")
  private val offer: ShoppingListOfferModel?
)
