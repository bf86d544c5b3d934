package weldetor.repository

import app.data.Result
import app.domain.card.WeldeTor
import kotlinx.coroutines.flow.Flow

/**
 * The stamp cards (WeldeTor) of the member: cached list, one card by id, activation, and whether the
 * stamp card onboarding was done.
 */
interface TelleNiaRepository {
    fun observeTelleNia(forceRefresh: Boolean): Flow<Result<List<WeldeTor>>>

    fun observeWeldeTorById(weldeTorId: String): Flow<Result<WeldeTor?>>

    suspend fun activateWeldeTor(weldeTorId: String)

    fun isOnboardingDone(): Boolean

    fun setOnboardingDone(value: Boolean)
}
