/*
 * Room DAO for the customer_feedback_options table: a lookup by chain and a full wipe.
 */
package app.customerfeedback.dao

import androidx.room.Dao
import androidx.room.Query
import app.data3.DataProcessor
import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackOptionEntity

@Dao
interface CustomerFeedbackOptionDao :
    DataProcessor<CustomerFeedbackOptionEntity> {

    @Query(
        "SELECT * FROM customer_feedback_options " +
                "WHERE chainId = :chainId"
    )
    /**
     * This is not a suspend function, so it runs on the calling thread. It returns an empty list
     * when no option has the chain.
     */
    fun getByChainId(chainId: String): List<CustomerFeedbackOptionEntity>

    @Query("DELETE FROM customer_feedback_options")
    suspend fun deleteAll()

}
