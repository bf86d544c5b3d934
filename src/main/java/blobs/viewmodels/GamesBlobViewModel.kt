/*
 * Shows a small wobbling games blob only while the games feature is available and the latest-game
 * use case returns an id. On each activation it checks the feature, clears the blob when coming
 * back from a game opened by a click, then looks up the id inside launchSafely and sets or clears
 * the blob. A click marks that the user left and navigates to the game with the stored id.
 */
package blobs.viewmodels

import app.blob.BlobHolder
import app.blob.WobbleBlobAnimation
import logging.AppLogger
import app.resources2.SystemBlob
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import com.ixtafen.games.GamesFeature
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import game.LatestGameIdUseCase
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import javax.inject.Inject

class GamesBlobViewModel @Inject constructor(
    private val appDirectionsProvider: AppNavigation,
    private val getCurrentGameIdUseCase: LatestGameIdUseCase,
    private val featureManager: FeatureAccess,
    private val navigator: NavGraphHost,
) : BlobHolder() {

    /**
     * Null means no game, so clicks do nothing.
     */
    private var currentGameId: Long? = null
    /**
     * Set by a click that opened a game, and reset on the next activation.
     */
    private var awaitingReturn: Boolean = false

    private fun createBlob(): Blob = SystemBlob(
        id = R.id.games_blob,
        size = Blob.Size.SMALL,
        type = BlobType.GAMES,
        priority = 5,
        color = ColorResource.ofAttr(R.attr.colorGamesBackground),
        title = TextResource.string(R.string.blob_games_title),
        subtitle = null,
        animation = WobbleBlobAnimation(),
        blobViewUpdateListener = null,
    )

    override fun onActive() {
        super.onActive()

        if (!featureManager.isAvailable(GamesFeature)) {
            clearBlob()
            return
        }

        // After a return from a game, the blob is removed before the fresh lookup, so it reappears
        // only if an id is still returned.
        if (awaitingReturn) {
            clearBlob()
            awaitingReturn = false
        }
        checkCurrentGame()
    }


    override fun onBlobClicked(transitionSettings: TransitionSettings) {
        currentGameId?.let {
            awaitingReturn = true
            navigator.navigate(appDirectionsProvider.openGame(it))
        }
    }

    /**
     * Show the Games Blob only when there is an active game
     */
    private fun checkCurrentGame() {
        launchSafely({
            currentGameId = getCurrentGameIdUseCase()
            if (currentGameId != null) {
                setBlob(createBlob())
            } else {
                clearBlob()
            }
        }, {
            AppLogger.debug("Game Blob error: $it")
            // If the lookup throws, currentGameId keeps its previous value but the blob is
            // removed.
            clearBlob()
        })
    }
}
