/*
 * Wraps one ShoppingList as a row model, working out its display strings for modified time and
 * item count once, at construction, from the supplied Strings. The owning screen passes isSelected
 * and a click callback, and onClick hands the wrapped list to that callback. isSameItemAs treats
 * two rows as the same item when their id, name and selection match, so changes to other fields
 * are not checked there.
 */
package app.list

import android.text.format.DateUtils
import app.binding.PluralRes
import app.binding.StringRes
import app.display.DateFormats
import app.extensions.isToday
import app.extensions.isWithinLast24Hours
import app.menu2.DiffItem
import app.menu2.IdentifiableItem
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShoppingList

data class ShoppingListItemsViewModel(
    val shoppingList: ShoppingList,
    private val stringResources: Strings,
    val isSelected: Boolean,
    private val onItemChecked: (ShoppingList) -> Unit
) : IdentifiableItem {

  override val id: Long = shoppingList.id
  val shoppingListName = shoppingList.name


  // Recent changes are shown as relative time, older ones as a short date
  val modifiedDateText: String = run {
    val dateToModify = shoppingList.modifiedDate
    val modifiedDate = if (dateToModify.isToday() || dateToModify.isWithinLast24Hours()) {
      DateUtils.getRelativeTimeSpanString(dateToModify.toEpochMilli())
    } else {
      DateFormats.dateShort.format(dateToModify)
    }

    stringResources.getString(StringRes.listLastModified, modifiedDate)
  }

  /**
   * The item count is passed twice: once to pick the plural form and once as the format argument.
   */
  val itemsCountText = stringResources
      .getQuantityString(
          PluralRes.itemsCount,
          shoppingList.itemsCount,
          shoppingList.itemsCount
      )

  val labelResId = StringRes.shoppingListLabel
  val hasModifiedDate = shoppingList.modifiedDate != null
  val isShared = shoppingList.isShared

  fun onClick() {
    onItemChecked(shoppingList)
  }

  override fun isSameItemAs(other: DiffItem): Boolean {
    return other is ShoppingListItemsViewModel &&
        id == other.id &&
        shoppingListName == other.shoppingListName &&
        isSelected == other.isSelected
  }
}
