package app.di.games

import app.databinding.BR

import app.di2.DialogManager
import logging.AppLogger
import app.menu.model.TrackingManager
import app.rx.toDisplayError
import app.ui.text.Strings
import app.web.WebScriptHost
import app.web.WebViewModel
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.mvvm.singleFieldDelegate
import game.GameResult
import game.GameResultParser
import game.GameTitleUseCase
import holder.FeatureCallbacks
import holder.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.Delegates

class GamesViewModel(
    private val getGameUrlUseCase: GameTitleUseCase,
    private val getGameCallbackStatusUseCase: GameResultParser,
    private val navigator: Navigator,
    private val featureCallbacks: FeatureCallbacks,
    private val networkManager: NetworkManager,
    private val tracker: TrackingManager,
    private val dialogManager: DialogManager,
    private val stringResources: Strings,
    private val remoteLogger: RemoteLogger
) : WebViewModel<WebScriptHost>() {

    // ------------------------------------------------------------------------------------------ //
    // Url
    // ------------------------------------------------------------------------------------------ //

    private var url by singleFieldDelegate<String?>(null, BR.url)
    /**
     * Must be set before onActive runs, or reading it throws IllegalStateException.
     */
    var gameId by Delegates.notNull<Long>()

    // ------------------------------------------------------------------------------------------ //
    // Config
    // ------------------------------------------------------------------------------------------ //

    override fun getLayoutResId() = GameLayouts.games
    override fun getThemeResId() = GameResIds.theme

    override fun getErrorLayoutResId() = GameResIds.errorLayout
    override fun getCustomTitle() = stringResources.getString(GameStrings.title)

    override fun isBackEnabled() = true

    override fun getStartUrl() = url

    /**
     * The help action runs after a page load only when the feature provides help.
     */
    override fun getOnLoadFinished(): (() -> Unit)? {
        return if (featureCallbacks.hasHelp()) { ::onHelpClick } else { null }
    }

    override fun getOnLoadStarted(): () -> Unit = { navigator.popBack() }

    // ------------------------------------------------------------------------------------------ //
    // Overrides
    // ------------------------------------------------------------------------------------------ //

    override fun onActive() {
        // Log game start event.
        super.onActive()
        // The page is tracked on every activation, even when the URL is already loaded.
        tracker.logGameStarted(gameId)

        // The URL is fetched only once. After the first success, url is non-null and later
        // activations reuse it.
        if (getStartUrl() == null) {
            // Loading is shown while the game URL is being fetched.
            setLoading(true)
            launchSafely(block = {
                val gameUrl = getGameUrlUseCase(gameId)
                remoteLogger.logGameStart(gameId, gameUrl)
                url = gameUrl
            }, onError = { error ->
                showError(error, "Error while getting game url")
            })
        }
    }

    /**
     * Returning true consumes the navigation, so the WebView does not load it. Unrecognised URLs
     * return false and load normally.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        AppLogger.debug("onOverrideUrlLoading: $url")
        return when {
            // Checked before parsing, so no game result is handled while offline. An error dialog
            // is shown instead.
            !networkManager.isConnected() -> {
                showError(
                    NetworkException("Network not connected"),
                    "Game web page loading error"
                )
                true
            }
            else -> when (val result = getGameCallbackStatusUseCase.parse(url)) {
                is GameResult.Reward -> {
                    // Both ids come from the parsed callback URL and go to the feature, which
                    // handles the reward.
                    onGameWin(rewardId = result.rewardId, ticketId = result.ticketId)
                }

                GameResult.Loss -> {
                    onGameLoss()
                }

                is GameResult.Error -> {
                    onParseError(result.exception)
                }

                else -> false
            }
        }
    }

    // ------------------------------------------------------------------------------------------ //
    // Private
    // ------------------------------------------------------------------------------------------ //

    private fun onParseError(error: Throwable): Boolean {
        // Parse failures end the game the same way as network errors: a dialog, then back
        // navigation.
        showError(error, "Error while parsing game result")
        return true
    }

    private fun onGameLoss(): Boolean {
        AppLogger.debug("onGameLoss")
        tracker.logGameLost(gameId)

        featureCallbacks.onGameLost()
        return true
    }

    private fun onGameWin(rewardId: String, ticketId: String): Boolean {
        AppLogger.debug("onGameWin: rewardId: '$rewardId' ticketId: '$ticketId'")
        tracker.logGameWon(gameId)

        // The returned subscription is disposed when the view model goes inactive, cancelling any
        // pending reward work.
        disposeOnInactive(featureCallbacks.onGameWon(rewardId, ticketId))
        return true
    }

    private fun onHelpClick() {
        disposeOnInactive(featureCallbacks.onHelp().subscribe())
    }

    private fun showError(error: Throwable, logMessage: String) {
        AppLogger.error(error, logMessage)
        // Navigation back happens on the main thread once the error dialog completes.
        disposeOnInactive(
            dialogManager.showError(error.toDisplayError())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigateBack() }
        )
    }

    private fun navigateBack() = navigator.popBack()
}
