/*
 * Loads bonus statements page by page, keeping a cursor between reads. Each read of statements
 * asks the repository for LIMIT items from the stored cursor. On success, updateCursor saves the
 * next cursor and marks the pager exhausted when none comes back. After that, reads yield an empty
 * list without a request.
 */
package app.bonus

import javax.inject.Inject
import app.receipts.ReceiptsRepository
import bonus.BonusStatementItem
import bonus.BonusStatements
import io.reactivex.Single

class BonusStatementsPager @Inject constructor(private val bonusRepository: ReceiptsRepository) {

    var exhausted: Boolean = false
        private set

    private var nextCursor: String? = null

    /**
     * Each read builds a new Single and captures nextCursor when the getter runs, so the next page
     * should be read only after the previous one succeeds.
     */
    val statements: Single<List<BonusStatementItem>>
        get() {
            return if (exhausted) {
                Single.just(emptyList())
            } else {
                bonusRepository.getPage(LIMIT, nextCursor).doOnSuccess(::updateCursor).map(::extractStatements)
            }
        }

    // A missing cursor means the last page has been loaded.
    private fun updateCursor(statements: BonusStatements) {
        nextCursor = statements.nextCursor
        exhausted = nextCursor == null
    }

    companion object {

        private const val LIMIT = 25

        private fun extractStatements(statements: BonusStatements): List<BonusStatementItem> {
            return statements.statements
        }
    }
}
