package app.core

import javax.inject.Inject
import app.feedback4.CustomerFeedbackService

/**
 * Use case for updating customer feedback.
 */
class UpdateCustomerFeedbackUseCase @Inject constructor(
    private val repository: CustomerFeedbackService
) {

    /**
     * Updates customer feedback.
     */
    suspend operator fun invoke(reference: String, rating: Int, options: List<String>) {
        // Sends the rating and options, without the free text.
        repository.submitOptionsFeedback(reference, rating, options)
    }
}
