/*
 * Returns the repository's summary Single as bonus progress, adding no scheduling, mapping or
 * error handling.
 */
package app.bonus

import javax.inject.Inject
import app.receipts.ReceiptsRepository
import bonus.BonusProgress
import io.reactivex.Single

class GetBonusSummaryUseCase @Inject constructor(
    private val bonusRepository: ReceiptsRepository
) {

    fun getBonusSummary(): Single<BonusProgress> {
        return bonusRepository.getSummary()
    }
}
