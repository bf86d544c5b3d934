package app.shoppinglist2

import com.ixtafen.shoppinglist.data.models.ShoppingListItemStateModel
import org.threeten.bp.Instant
import q8.c_2

/**
 * Only amount, categoryId and categoryName are non-null besides the identifiers and dates, so a
 * payload lacking them cannot map onto this class.
 */
data class ShoppingListItemModel(
  @c_2("id")
  val id: Long,
  @c_2("name")
  val name: String?,
  @c_2("description")
  val description: String?,
  @c_2("productId")
  val productId: String?,
  @c_2("offer")
  val offer: ShoppingListOfferModel?,
  @c_2("state")
  val state: ShoppingListItemStateModel,
  @c_2("quantity")
  val quantity: Float?,
  @c_2("amount")
  val amount: Int,
  @c_2("unitId")
  val unitId: String?,
  @c_2("unitFullName")
  val unitFullName: String?,
  @c_2("modifiedDate")
  val modifiedDate: Instant,
  @c_2("createdDate")
  val createdDate: Instant,
  @c_2("categoryId")
  val categoryId: Long,
  @c_2("categoryName")
  val categoryName: String
)
