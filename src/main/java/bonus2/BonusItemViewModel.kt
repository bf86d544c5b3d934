/*
 * Turns one bonus statement entry into a list row: fields are copied once at construction, the
 * subtitle is the creation time in a shared long date-time format, and reload() passes the item to
 * the click callback.
 */
package bonus2

import app.display.DateFormats
import app.extensions.toLocalDate
import app.listing.ListItem
import app.listitems.DatedItem
import bonus.BonusStatementItem
import org.threeten.bp.LocalDate

class BonusItemViewModel(
	private val item: BonusStatementItem,
	private val onClick: (BonusStatementItem) -> Unit
) : ListItem(), DatedItem {

	override val id: String = item.uniqueId
	override val title: String = item.title
	override val progress: Float = item.amount.value
	override val subtitle: String = formatter.format(item.createdAt)
	override val description: String = item.typeDisplayName

	override fun reload() {
		onClick.invoke(item)
	}

	/**
	 * Computed on every read, unlike the other fields, which are fixed at construction.
	 */
	override val date: LocalDate
		get() = item.createdAt.toLocalDate()

	companion object {
		private val formatter = DateFormats.dateTimeLong
	}
}
