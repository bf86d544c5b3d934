/*
 * A diffable list item with a LocalDate, which MonthHeaderBuilder uses to group items by month.
 */
package app.listitems

import app.menu2.DiffItem
import org.threeten.bp.LocalDate

interface DatedItem : DiffItem {
    val date: LocalDate
}
