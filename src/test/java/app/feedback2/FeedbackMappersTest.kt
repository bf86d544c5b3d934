/*
 * Checks the feedback mappers. Server item models become CustomerFeedbackItem with a null option
 * list made empty and the state text turned into a closed flag. Items and options also survive the
 * trip to storage rows and back unchanged. Option rows carry the given chain id, and their
 * position in the list becomes their order.
 */
package app.feedback2

import app.feedback3.CustomerFeedbackItemModel
import app.feedback3.CustomerFeedbackOptionModel
import app.feedback4.CustomerFeedbackItem
import app.feedback4.CustomerFeedbackOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the customer feedback job turns server answers into its items, rows and options. */
class FeedbackMappersTest {

    @Test
    fun serverItemsMapTheirStateAndMissingOptions() {
        // "Open" maps to false and "Closed" to true; these are the only two state texts tried.
        val open = CustomerFeedbackItemModel("r1", 4, null, "", null, "Open").responseToFeedbackItem()
        val closed = CustomerFeedbackItemModel("r2", 2, listOf("Long queue"), "slow", "Sorry", "Closed")
            .responseToFeedbackItem()

        assertEquals(CustomerFeedbackItem("r1", 4, emptyList(), "", null, false), open)
        assertEquals(CustomerFeedbackItem("r2", 2, listOf("Long queue"), "slow", "Sorry", true), closed)
    }

    @Test
    fun itemsAndOptionsComeBackFromTheirRowsUnchanged() {
        val item = CustomerFeedbackItem("r1", 5, listOf("Clean store"), "Great", "Thanks", true)
        // Mapping to entities and back must give an equal list, so every field is stored.
        assertEquals(listOf(item), listOf(item).feedbackItemsToEntities().entitiesToFeedbackItems())

        val options = listOf(CustomerFeedbackOptionModel("Clean store", 4), CustomerFeedbackOptionModel("Long queue", 2))
            .map { it.responseToFeedbackOption() }
        val rows = options.feedbackOptionsToEntities("chain-1")

        // order is the zero-based index in the option list.
        assertEquals(listOf(0, 1), rows.map { it.order })
        assertEquals(listOf("chain-1", "chain-1"), rows.map { it.chainId })
        assertEquals(listOf(CustomerFeedbackOption("Clean store", 4), CustomerFeedbackOption("Long queue", 2)),
            rows.optionEntitiesToFeedbackOptions())
    }
}
