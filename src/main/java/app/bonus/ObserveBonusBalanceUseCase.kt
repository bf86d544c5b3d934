/*
 * Streams bonus balance results from the repository as a Flow; firstFromCache defaults to false
 * and is forwarded to observeItems unchanged.
 */
package app.bonus

import javax.inject.Inject
import app.data.Result
import app.receipts.ReceiptsRepository
import bonus.BonusBalance
import kotlinx.coroutines.flow.Flow

class ObserveBonusBalanceUseCase @Inject constructor(
    private val bonusRepository: ReceiptsRepository
) {

    fun observeBonusBalance(firstFromCache: Boolean = false): Flow<Result<BonusBalance>> {
        return bonusRepository.observeItems(firstFromCache)
    }
}
