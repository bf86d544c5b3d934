/*
 * A shopping list category mapped by Gson, with each property read from the JSON key of the same
 * name.
 */
package app.shoppinglist2

import com.google.gson.annotations.SerializedName

data class ShoppingListCategoryModel(
  @SerializedName("id")
  val id: Long,
  @SerializedName("name")
  val name: String,
  @SerializedName("color")
  val color: String,
  @SerializedName("order")
  val order: Int
)
