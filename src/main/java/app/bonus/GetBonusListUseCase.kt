/*
 * Suspends until the repository returns its items and hands that list straight back.
 */
package app.bonus

import javax.inject.Inject
import app.receipts.ReceiptsRepository
import bonus.BonusBenefit

class GetBonusListUseCase @Inject constructor(
    private val repository: ReceiptsRepository
) {

    suspend fun getBonusList(): List<BonusBenefit> {
        return repository.getItems()
    }
}
