/*
 * Wraps the offer type string so it is a distinct type from plain String.
 */
package app.shoppinglist.model

inline class ShoppingListOfferType(
  val type: String
)
