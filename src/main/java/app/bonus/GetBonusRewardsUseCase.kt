package app.bonus

import app.receipts.ReceiptsRepository
import bonus.BonusStatistics
import io.reactivex.Single

class GetBonusRewardsUseCase(
    private val bonusRepository: ReceiptsRepository
) {

    fun getBonusRewards(): Single<BonusStatistics> = bonusRepository.getDetails()
}
