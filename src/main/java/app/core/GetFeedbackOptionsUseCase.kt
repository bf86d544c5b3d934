package app.core

import javax.inject.Inject
import app.feedback4.CustomerFeedbackOption
import app.feedback4.CustomerFeedbackService

/**
 * Use case for getting the list of customer feedback options.
 */
class GetFeedbackOptionsUseCase @Inject constructor(
    private val repository: CustomerFeedbackService
) {

    /**
     * Gets a list of customer feedback options for the given [chainId]
     */
    suspend operator fun invoke(chainId: String): List<CustomerFeedbackOption> {
        // Options are fetched per chain, and the service's list is returned unchanged.
        return repository.getOptions(chainId)
    }
}
