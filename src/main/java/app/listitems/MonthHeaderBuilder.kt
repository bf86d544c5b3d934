/*
 * Inserts month header rows into a page of dated items before it is appended to an existing list.
 * The code expects items to run from newer to older months. Months skipped between two items get
 * headers that carry the comment, and the header of a month that holds items has an empty body.
 * Items that are not DatedItems count as falling in today's month.
 */
package app.listitems

import app.extensions.todayDate
import app.menu2.DiffItem
import org.threeten.bp.LocalDate

class MonthHeaderBuilder(private val comment: String) {
    /**
     * The type checks always pass for List arguments, and the elements are then cast to DatedItem.
     */
    fun updateItems(content: List<DiffItem>, newItems: List<DiffItem>): List<DiffItem> {
        if (content !is List<*>) throw IllegalStateException("content has to be of type [List<MonthHeaderItemViewModel>]")
        if (newItems !is List<*>) throw IllegalStateException("newItems has to be of type [List<MonthHeaderItemViewModel>]")
        return mergeItems(content as List<DatedItem>, newItems as List<DatedItem>)
    }

    private fun mergeItems(content: List<DatedItem>, newItems: List<DatedItem>): List<DiffItem> {
        // An empty page returns at once and adds no headers.
        if (newItems.isEmpty()) return newItems
        val newList: MutableList<DiffItem> = newItems.toMutableList()
        // The reference month is the month of the last item already shown, or today's month when
        // the list is empty.
        var currentMonth = if (content.isEmpty()) todayDate() else getMonthStart(content.last())
        currentMonth = currentMonth.minusDays((currentMonth.dayOfMonth - 1).toLong())
        var headerMonth = getMonthStart(newItems.first())
        headerMonth = headerMonth.minusDays((headerMonth.dayOfMonth - 1).toLong())
        if (content.isEmpty()) {
            // For example, with an empty list and a first item two months old, the result starts
            // with today's month (with comment), then the month between (with comment), then the
            // item's month (empty body).
            if (headerMonth == currentMonth) newList.add(0, MonthHeaderItem(todayDate(), "")) else newList.addAll(0, buildHeaders(currentMonth, headerMonth))
        } else if (headerMonth != currentMonth) newList.addAll(0, buildHeaders(currentMonth, headerMonth, false))

        // The headers are inserted before the first item of each new month. The builder relies on
        // indexOf finding that item in newList.
        for (item in newItems) {
            val newMonth = getMonthStart(item)
            if (newMonth != headerMonth) {
                newList.addAll(newList.indexOf(item), buildHeaders(headerMonth, newMonth, false))
                headerMonth = newMonth
            }
        }

        return newList
    }

    // Builds headers from headerMonth back to purchaseDate, the months in between carrying the comment
    private fun buildHeaders(headerMonth: LocalDate, purchaseDate: LocalDate, addInitialHeader: Boolean = true): List<DiffItem> {
        // missingMonth starts one month before headerMonth, so the loop adds only the months
        // strictly between the two dates.
        val headers = ArrayList<DiffItem>()
        var missingMonth = headerMonth.minusMonths(1)
        if (addInitialHeader) headers.add(MonthHeaderItem(headerMonth, comment))
        while (purchaseDate < missingMonth) {
            headers.add(MonthHeaderItem(missingMonth, comment))
            missingMonth = missingMonth.minusMonths(1)
        }
        headers.add(MonthHeaderItem(purchaseDate, ""))
        return headers
    }

    /**
     * Moves a date back to day one of its month. For example, a day-15 date goes back 14 days.
     */
    private fun getMonthStart(item: DiffItem): LocalDate {
        var date = if (item is DatedItem) item.date else todayDate()
        date = date.minusDays((date.dayOfMonth - 1).toLong())
        return date
    }
}
