package app.feedback4

import app.data.Result
import kotlinx.coroutines.flow.Flow

interface CustomerFeedbackService {

    /**
     * forceRefresh asks for a fresh load rather than cached data; results arrive wrapped in
     * Result, with null data while no feedback exists for the reference.
     */
    fun observeFeedback(reference: String, forceRefresh: Boolean): Flow<Result<CustomerFeedbackItem?>>

    suspend fun submitFeedback(reference: String, rating: Int, options: List<String>, feedback: String)

    suspend fun deleteFeedback(reference: String)

    /**
     * Options depend on the chain, so each chain may offer a different list.
     */
    suspend fun getOptions(chainId: String): List<CustomerFeedbackOption>

    suspend fun submitStoreFeedback(reference: String, storeId: String, chainId: String, rating: Int)

    suspend fun submitOptionsFeedback(reference: String, rating: Int, options: List<String>)
}
