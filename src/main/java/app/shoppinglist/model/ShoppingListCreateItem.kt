/*
 * Carries the input for creating a list item; only name is required.
 */
package app.shoppinglist.model

data class ShoppingListCreateItem(
  val name: String,
  val amount: Int?,
  val unitName: String?,
  val quantity: Float?,
  val categoryId: Long?,
  val productId: String?,
  val offer: ShoppingListOffer?
)
