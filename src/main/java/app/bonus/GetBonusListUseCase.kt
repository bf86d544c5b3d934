package app.bonus

import app.receipts.ReceiptsRepository
import bonus.BonusBenefit

class GetBonusListUseCase(
    private val repository: ReceiptsRepository
) {

    /**
     * Returns whatever items the repository currently holds.
     */
    suspend fun getBonusList(): List<BonusBenefit> {
        return repository.getItems()
    }
}
