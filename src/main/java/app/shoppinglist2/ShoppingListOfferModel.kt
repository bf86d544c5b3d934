package app.shoppinglist2

import org.threeten.bp.Instant
import q8.c_2

/**
 * The property is named id but is serialized under "offerId"; details keep an untyped map.
 */
data class ShoppingListOfferModel(
  @c_2("offerId")
  val id: String,
  @c_2("chainId")
  val chainId: String?,
  @c_2("offerType")
  val offerType: String,
  @c_2("startDate")
  val startDate: Instant?,
  @c_2("endDate")
  val endDate: Instant?,
  @c_2("details")
  val details: Map<Any, Any>?
)
