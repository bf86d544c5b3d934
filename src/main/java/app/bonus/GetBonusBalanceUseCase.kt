/*
 * Returns the bonus balance from the repository's refresh, passing forceRefresh through unchanged.
 */
package app.bonus

import javax.inject.Inject
import app.receipts.ReceiptsRepository
import bonus.BonusBalance

class GetBonusBalanceUseCase @Inject constructor(
    private val bonusRepository: ReceiptsRepository
) {

    suspend fun getBonusBalance(forceRefresh: Boolean): BonusBalance {
        return bonusRepository.refresh(forceRefresh)
    }
}
