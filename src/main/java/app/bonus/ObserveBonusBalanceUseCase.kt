package app.bonus

import app.data.Result
import app.receipts.ReceiptsRepository
import bonus.BonusBalance
import kotlinx.coroutines.flow.Flow

class ObserveBonusBalanceUseCase(
    private val bonusRepository: ReceiptsRepository
) {

    fun observeBonusBalance(firstFromCache: Boolean = false): Flow<Result<BonusBalance>> {
        return bonusRepository.observeItems(firstFromCache)
    }
}
