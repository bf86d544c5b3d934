/*
 * Describes an offer tied to an item; chain id, dates and details may be null.
 */
package app.shoppinglist.model

import org.threeten.bp.Instant

data class ShoppingListOffer(
  val id: String,
  val chainId: String?,
  val offerType: ShoppingListOfferType,
  val startDate: Instant?,
  val endDate: Instant?,
  val details: Map<Any, Any>?
)
