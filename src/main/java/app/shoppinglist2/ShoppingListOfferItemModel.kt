package app.shoppinglist2

import q8.c_2

/**
 * The keys link an offer to one item within one list.
 */
data class ShoppingListOfferItemModel(
  @c_2("itemId")
  val itemId: Long,
  @c_2("listId")
  val listId: Long,
  @c_2("offerId")
  val offerId: String,
  @c_2("offerType")
  val offerType: String
)
