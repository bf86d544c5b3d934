/*
 * Pairs an id with an optional quantity value.
 */
package app.shoppinglist.model

data class ShoppingListQuantity(
  val id: Long,
  val value: Float?
)
