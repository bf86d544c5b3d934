/*
 * Merges the observed bonus balance stream with a forced refresh repeated every minute (60,000 ms)
 * into one Flow of results. pollBalance starts observation with firstFromCache set to true and
 * runs the polling flow beside it. It drops a result equal to the one just before and moves
 * upstream work onto the IO dispatcher.
 */
package app.bonus

import javax.inject.Inject
import app.data.Result
import app.dispatch.DispatcherProvider
import app.extensions.repeatAsFlow
import bonus.BonusBalance
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import logging.AppLogger

class PollBonusBalanceUseCase @Inject constructor(
    private val appDispatchers: DispatcherProvider,
    private val getBonusBalanceUseCase: GetBonusBalanceUseCase,
    private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase
) {

    companion object {

        private val POLL_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }

    fun pollBalance(): Flow<Result<BonusBalance>> {
        val balanceFlow = observeBonusBalanceUseCase.observeBonusBalance(true)
        return merge(balanceFlow, createPollingFlow()).distinctUntilChanged().flowOn(appDispatchers.ioDispatcher())
    }

    private fun createPollingFlow(): Flow<Result<BonusBalance>> {
        return repeatAsFlow(POLL_INTERVAL_MILLIS) {
            // Catching here turns a failed refresh into a logged error result emitted as a value,
            // so the exception does not leave the repeating block and end the flow.
            try {
                val balance = getBonusBalanceUseCase.getBonusBalance(true)
                Result.success(balance)
            } catch (throwable: Exception) {
                AppLogger.error(throwable, "Could not poll bonus balance")
                Result.error(throwable)
            }
        }
    }
}
