/*
 * Describes a shopping-list category by id, name, color string and sort order.
 */
package app.shoppinglist.model

data class ShoppingListCategory(
  val id: Long,
  val name: String,
  val color: String,
  val order: Int
)
