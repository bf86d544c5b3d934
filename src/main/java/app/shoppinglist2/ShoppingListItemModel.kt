/*
 * A shopping list item as read by Gson, carrying its text, optional product and offer links,
 * state, quantity and unit, category and timestamps. Gson fills fields by reflection and does not
 * enforce Kotlin nullability, so a key missing from the JSON can leave a non-null property such as
 * categoryName holding null, or amount holding zero.
 */
package app.shoppinglist2

import com.ixtafen.shoppinglist.data.models.ShoppingListItemStateModel
import org.threeten.bp.Instant
import com.google.gson.annotations.SerializedName

data class ShoppingListItemModel(
  @SerializedName("id")
  val id: Long,
  @SerializedName("name")
  val name: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("productId")
  val productId: String?,
  @SerializedName("offer")
  val offer: ShoppingListOfferModel?,
  @SerializedName("state")
  val state: ShoppingListItemStateModel,
  @SerializedName("quantity")
  val quantity: Float?,
  @SerializedName("amount")
  val amount: Int,
  @SerializedName("unitId")
  val unitId: String?,
  @SerializedName("unitFullName")
  val unitFullName: String?,
  @SerializedName("modifiedDate")
  val modifiedDate: Instant,
  @SerializedName("createdDate")
  val createdDate: Instant,
  @SerializedName("categoryId")
  val categoryId: Long,
  @SerializedName("categoryName")
  val categoryName: String
)
