package bonus2

import app.display.DateFormats
import app.extensions.toLocalDate2
import app.listing.ListItem
import app.listitems.DatedItem
import bonus.BonusStatementItem
import org.threeten.bp.LocalDate

/**
 * List row for one bonus statement item; tapping the row passes the same item back through
 * onClick.
 */
class BonusItemViewModel(
	private val item: BonusStatementItem,
	private val onClick: (BonusStatementItem) -> Unit
) : ListItem(), DatedItem {

	override fun getTitle(): String = title

	/**
	 * The item's uniqueId serves as the row id, not as the displayed subtitle.
	 */
	private val subtitle: String = item.uniqueId
	private val title: String = item.title
	/**
	 * The amount goes into the progress slot as a Float, so large values may lose precision.
	 */
	private val fraction: Float = item.amount.toFloat()
	private val formattedDate: String = formatter.format(item.createdAt)
	private val note: String = item.typeDisplayName

	override fun getProgress(): Float {
		return fraction
	}

	override fun getSubtitle(): String {
		return formattedDate
	}

	override fun getId(): String {
		return subtitle
	}

	override fun getDescription(): String {
		return note
	}

	/**
	 * Calling reload runs the click callback rather than reloading any data.
	 */
	override fun reload() {
		onClick.invoke(item)
	}

	override fun getDate(): LocalDate {
		return item.createdAt.toLocalDate2()
	}

	companion object {
		private val formatter = DateFormats.dateTimeLong
	}
}
