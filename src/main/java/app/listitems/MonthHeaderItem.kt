/*
 * A month header row whose label is formatted once from its date. The optional body text is
 * exposed through hasBody.
 */
package app.listitems

import app.display.DateFormats
import app.extensions.capitalize
import app.menu2.DiffItem
import org.threeten.bp.LocalDate

class MonthHeaderItem(private val timestamp: LocalDate, private val body: String) : DiffItem {
    private val hasBody: Boolean
    private val monthLabel: String

    init {
        // An empty body, which is what MonthHeaderBuilder passes for months that hold items, makes
        // hasBody false.
        hasBody = body.length > 0
        monthLabel = DateFormats.monthYear.format(timestamp).capitalize()
    }

    fun getMonthLabel(): String {
        return monthLabel
    }

    fun getBody(): String {
        return body
    }

    fun hasBody(): Boolean {
        return hasBody
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return true
    }

    /**
     * Header rows have the same content only when their timestamps are equal.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is MonthHeaderItem && other.timestamp == timestamp
    }
}
