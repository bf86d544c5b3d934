/*
 * Fetches one bonus statement item by id and forwards the nullable transactionId to the repository
 * unchanged, returning its Single.
 */
package app.bonus

import javax.inject.Inject
import app.receipts.ReceiptsRepository
import bonus.BonusStatementItem
import io.reactivex.Single

class GetBonusTransactionUseCase @Inject constructor(
    private val bonusRepository: ReceiptsRepository
) {

    fun getBonusTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> =
        bonusRepository.getTransaction(id, transactionId)
}
