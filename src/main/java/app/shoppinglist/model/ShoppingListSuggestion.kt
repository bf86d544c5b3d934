/*
 * Describes a suggested item name with optional category and product and an amount.
 */
package app.shoppinglist.model

data class ShoppingListSuggestion(
  val name: String,
  val categoryId: Long?,
  val productId: String?,
  val amount: Int
) {
  /**
   * Declared in the body, so equals and copy ignore it; it widens name.hashCode() to Long, and
   * different names can share a value.
   */
  val nameHash: Long = name.hashCode().toLong()
}
