/*
 * An offer attached to a list item, with an optional chain, an optional validity window and
 * free-form details.
 */
package app.shoppinglist2

import org.threeten.bp.Instant
import com.google.gson.annotations.SerializedName

data class ShoppingListOfferModel(
  @SerializedName("offerId")
  val id: String,
  @SerializedName("chainId")
  val chainId: String?,
  @SerializedName("offerType")
  val offerType: String,
  @SerializedName("startDate")
  val startDate: Instant?,
  @SerializedName("endDate")
  val endDate: Instant?,
  @SerializedName("details")
  val details: Map<Any, Any>?
)
