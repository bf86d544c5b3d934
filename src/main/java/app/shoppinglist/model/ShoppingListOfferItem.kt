/*
 * Links an item in a list to an offer by ids and a type string.
 */
package app.shoppinglist.model

data class ShoppingListOfferItem(
  val itemId: Long,
  val listId: Long,
  val offerId: String,
  val offerType: String
)
