/*
 * Declares suspend calls to list, delete, save and create receipt feedback, each keyed by a
 * reference string, and to fetch a chain's options. Saving and creating both return the thank-you
 * wrapper.
 */
package app.feedback3

interface FeedbackRepository {

    suspend fun getFeedbackItems(): List<CustomerFeedbackItemModel>

    suspend fun deleteFeedback(reference: String)

    suspend fun getOptions(chainId: String): List<CustomerFeedbackOptionModel>

    suspend fun saveFeedback(
        reference: String,
        rating: Int,
        options: List<String>,
        feedback: String,
        state: String,
    ): CustomerFeedbackSimpleModel

    suspend fun createFeedback(
        reference: String,
        storeId: String,
        chainId: String,
        rating: Int,
    ): CustomerFeedbackSimpleModel
}
