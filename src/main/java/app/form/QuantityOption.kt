package app.form

import format.formatFraction
import app.menu2.DiffItem
import listitem.MenuItem
import app.shoppinglist.model.ShoppingListQuantity

class QuantityOption(
  item: ShoppingListQuantity,
  val enabled: Boolean,
) : MenuItem {
  
  override val id: Long = item.id
  
  val quantity: Float? = item.value
  
  /**
   * A missing value shows "-", matching the empty default option.
   */
  val label: String = quantity?.formatFraction() ?: "-"
  
  /**
   * Identity is by id only, so options with equal ids count as the same row.
   */
  override fun isSameItemAs(other: DiffItem): Boolean = other is QuantityOption && other.id == id
}
