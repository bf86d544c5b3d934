/*
 * Implements GameRepository by calling GamesWebService on the IO dispatcher from
 * DispatcherProvider.
 */
package app.games

import javax.inject.Inject
import app.dispatch.DispatcherProvider
import com.ixtafen.games.data.web.GamesWebService
import game.GameRepository
import kotlinx.coroutines.withContext

class GamesRepositoryImpl @Inject constructor(
        private val webService: GamesWebService,
        private val appDispatchers: DispatcherProvider) : GameRepository {

    /**
     * Null when the service returns no current game.
     */
    override suspend fun getCurrentGameId(): Long? = withContext(appDispatchers.ioDispatcher()) {
        webService.fetchCurrentGame()?.id
    }

    override suspend fun getGameUrl(gameId: Long): String =
            withContext(appDispatchers.ioDispatcher()) {
                // Returns the url field of the service response for this game id.
                webService.fetchGameUrl(gameId).url
            }
}
