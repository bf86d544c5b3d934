/*
 * Maps a game-finished callback url to a GameResult by reading its query parameters; any url
 * without that prefix yields Unknown.
 */
package game

import javax.inject.Inject
import android.net.Uri
import androidx.core.net.toUri
import com.ixtafen.games.GameErrorException

class GameResultParser @Inject constructor() {

    fun parse(url: String): GameResult {
        val uri = url.takeIf { it.startsWith(GAME_FINISHED) }?.toUri()
            ?: return GameResult.Unknown

        // The checks run in order, so a win takes precedence over an error and an error over a
        // loss; for example isWin=false&error=timeout yields Error, not Loss.
        return when {
            isWin(uri) -> GameResult.Reward(
                rewardId = getRewardId(uri),
                ticketId = getTicketId(uri),
            )

            // hasError has already confirmed a non-empty error value here, so orEmpty only
            // satisfies the nullable type.
            hasError(uri) -> GameResult.Error(
                exception = GameErrorException(getError(uri).orEmpty()),
            )

            isLoss(uri) -> GameResult.Loss
            else -> GameResult.Unknown
        }
    }

    private fun isWin(uri: Uri): Boolean = uri.getQueryParameter(IS_WIN)
        ?.toBoolean() ?: false

    /**
     * Only a present isWin other than "true" (case-insensitive) counts as a loss; a missing
     * parameter is neither a win nor a loss.
     */
    private fun isLoss(uri: Uri): Boolean = uri.getQueryParameter(IS_WIN)
        ?.let { !it.toBoolean() } ?: false

    private fun hasError(uri: Uri): Boolean = uri.getQueryParameter(ERROR)
        ?.isNotEmpty() ?: false

    private fun getRewardId(uri: Uri): String? = uri.getQueryParameter(REWARD_ID)

    private fun getTicketId(uri: Uri): String? = uri.getQueryParameter(TICKET_ID)

    private fun getError(uri: Uri): String? = uri.getQueryParameter(ERROR)

    companion object {
        private const val GAME_FINISHED = "exampleapp://game-finished"
        private const val IS_WIN = "isWin"
        private const val ERROR = "error"
        private const val REWARD_ID = "rewardId"
        private const val TICKET_ID = "ticketId"
    }
}
