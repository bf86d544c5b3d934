/*
 * Answers game-API calls from JSON files bundled in the app's assets instead of the network. Each
 * method first suspends on timerMillis(), then reads a fixed asset and decodes it with the
 * injected Json into its return type.
 */
package games

import android.content.Context
import app.extensions.readAssetText
import app.extensions.timerMillis
import com.ixtafen.games.data.web.GamesWebService
import kotlinx.coroutines.rx2.await
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class MockGamesApi(
    private val context: Context,
    private val json: Json
) : GamesWebService.GamesApi {

    override suspend fun fetchCurrentGame(): GameModel {
        timerMillis().await()
        val response = context.readAssetText("mocking/games/current.json")
        // The target type comes from the return type, so the asset must match GameModel's serial
        // shape or decoding throws.
        return json.decodeFromString(response)
    }

    /**
     * gameId is not read, so every id gets the same start.json content.
     */
    override suspend fun fetchGameUrl(gameId: Long): GameUrlModel {
        timerMillis().await()
        val response = context.readAssetText("mocking/games/start.json")
        return json.decodeFromString(response)
    }
}
