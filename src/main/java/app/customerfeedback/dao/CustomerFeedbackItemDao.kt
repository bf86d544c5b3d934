/*
 * Room DAO for the customer_feedback_items table. observeAll emits the full list, newest createdAt
 * first, and emits again whenever the table changes.
 */
package app.customerfeedback.dao

import androidx.room.Dao
import androidx.room.Query
import app.data3.DataProcessor
import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerFeedbackItemDao : DataProcessor<CustomerFeedbackItemEntity> {

    @Query("SELECT * FROM customer_feedback_items ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<CustomerFeedbackItemEntity>>

    /**
     * Removes every row with this reference and does nothing when none match.
     */
    @Query("DELETE FROM customer_feedback_items WHERE reference = :reference")
    suspend fun deleteByReference(reference: String)

    @Query("DELETE FROM customer_feedback_items")
    suspend fun deleteAll()

}
