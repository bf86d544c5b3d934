package app.core

import javax.inject.Inject
import app.feedback4.CustomerFeedbackService

/**
 * Use case for completing customer feedback.
 */
class CompleteCustomerFeedbackUseCase @Inject constructor(
    private val repository: CustomerFeedbackService
) {

    /**
     * Completes customer feedback.
     */
    suspend operator fun invoke(reference: String, rating: Int, options: List<String>, feedback: String) {
        // Sends the rating, the chosen options and the free text together for this reference.
        repository.submitFeedback(reference, rating, options, feedback)
    }
}
