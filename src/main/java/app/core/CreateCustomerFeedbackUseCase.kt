package app.core

import javax.inject.Inject
import app.feedback4.CustomerFeedbackService

/**
 * Use case for creating customer feedback.
 */
class CreateCustomerFeedbackUseCase @Inject constructor(
    private val repository: CustomerFeedbackService
) {

    /**
     * Creates customer feedback.
     */
    suspend operator fun invoke(reference: String, storeId: String, chainId: String, rating: Int) {
        // Sends only the rating with store and chain, without options or text.
        repository.submitStoreFeedback(reference, storeId, chainId, rating)
    }
}
