/*
 * Exposes the repository's details request as bonus statistics, with no mapping or scheduling
 * added.
 */
package app.bonus

import javax.inject.Inject
import app.receipts.ReceiptsRepository
import bonus.BonusStatistics
import io.reactivex.Single

class GetBonusRewardsUseCase @Inject constructor(
    private val bonusRepository: ReceiptsRepository
) {

    fun getBonusRewards(): Single<BonusStatistics> = bonusRepository.getDetails()
}
