/*
 * Models a stored shopping-list item with its state, quantity, unit, optional offer, category and
 * timestamps.
 */
package app.shoppinglist.model

import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import org.threeten.bp.Instant

/**
 * undoable defaults to false, so it is true only where a caller passes it.
 */
data class ShoppingListItem(
  val id: Long,
  val name: String,
  val description: String,
  val productId: String?,
  val offer: ShoppingListOffer?,
  val state: ShoppingListItemState,
  val quantity: Float?,
  val unitId: String?,
  val unitFullName: String?,
  val amount: Int,
  val modifiedDate: Instant,
  val createdDate: Instant,
  val categoryId: Long,
  val categoryName: String,
  val undoable: Boolean = false
)
