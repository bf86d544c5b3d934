/*
 * Names a shopping-list unit together with its sort position.
 */
package app.shoppinglist.model

data class ShoppingListUnit(
  val name: String,
  val order: Int
)
