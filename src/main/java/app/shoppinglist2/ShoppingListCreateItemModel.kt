package app.shoppinglist2

import q8.c_2

/**
 * Fields are private because this model is only built and serialized, never read back in code;
 * absent values stay null.
 */
data class ShoppingListCreateItemModel(
  @c_2("name")
  private val name: String,
  @c_2("amount")
  private val amount: Int?,
  @c_2("unitName")
  private val unitName: String?,
  @c_2("quantity")
  private val quantity: Float?,
  @c_2("categoryId")
  private val categoryId: Long?,
  @c_2("productId")
  private val productId: String?,
  @c_2("offer")
  private val offer: ShoppingListOfferModel?
)
