package app.core

import javax.inject.Inject
import app.feedback4.CustomerFeedbackService

/**
 * Use case for deleting customer feedback.
 */
class DeleteCustomerFeedbackUseCase @Inject constructor(
    private val repository: CustomerFeedbackService
) {

    /**
     * Deletes a customer feedback.
     */
    suspend operator fun invoke(reference: String) {
        // The service call's result is returned as this function's result.
        return repository.deleteFeedback(reference)
    }
}
