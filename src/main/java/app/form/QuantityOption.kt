/*
 * Wraps one loaded quantity as a list option, copying its id and value and preparing a fractional
 * label, or "-" when there is no value; diffing matches by id alone.
 */
package app.form

import app.format.toFraction
import app.menu2.DiffItem
import app.menu2.IdentifiableItem
import app.shoppinglist.model.ShoppingListQuantity

class QuantityOption(
  item: ShoppingListQuantity,
  val enabled: Boolean,
) : IdentifiableItem {
  
  override val id: Long = item.id
  
  val quantity: Float? = item.value
  
  val label: String = quantity?.toFraction() ?: "-"
  
  override fun isSameItemAs(other: DiffItem): Boolean = other is QuantityOption && other.id == id
}
