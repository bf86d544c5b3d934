/*
 * Runs a game inside a web page and handles its outcome. On activate it tracks the start, and if
 * no url is held yet it fetches one for gameId, logs it remotely and stores it; startUrl then
 * exposes it. While the page runs, shouldOverrideUrl checks the network and parses each url into a
 * GameResult. A win tracks the event and redeems the reward, a loss tracks it and dismisses the
 * feature, and parse errors or a lost connection show an error dialog that calls navigateBack once
 * it emits. gameId must be set before activate, and each Rx subscription is handed to
 * disposeOnInactive.
 */
package app.di.games

import app.databinding.BR

import app.di2.DialogManager
import logging.AppLogger
import app.menu.model.TrackingManager
import app.arch.rx.toDisplayError
import app.ui.text.Strings
import app.web.WebScriptHost
import app.web.WebViewModel
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.mvvm.bindField
import game.GameResult
import game.GameResultParser
import game.GameTitleUseCase
import holder.RewardCouponGateway
import holder.RewardCouponScreen
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.Delegates

class GamesViewModel @Inject constructor(
    private val getGameUrlUseCase: GameTitleUseCase,
    private val getGameCallbackStatusUseCase: GameResultParser,
    private val navigator: RewardCouponScreen,
    private val featureCallbacks: RewardCouponGateway,
    private val networkManager: NetworkManager,
    private val tracker: TrackingManager,
    private val dialogManager: DialogManager,
    private val stringResources: Strings,
    private val remoteLogger: RemoteLogger
) : WebViewModel<WebScriptHost>() {

    // ------------------------------------------------------------------------------------------ //
    // Url
    // ------------------------------------------------------------------------------------------ //

    private var url by bindField<String?>(null, BR.startUrl)
    /**
     * Must be set before activate runs, or reading it throws IllegalStateException.
     */
    var gameId by Delegates.notNull<Long>()

    // ------------------------------------------------------------------------------------------ //
    // Config
    // ------------------------------------------------------------------------------------------ //

    override val layoutResId get() = GamesIconIds.iconId
    override val themeResId get() = GamesLayoutIds.gamesLayoutTwo

    override val errorLayoutResId get() = GamesLayoutIds.gamesLayoutOne
    override val customTitle get() = stringResources.getString(GamesStringIds.stringId)

    override val isBackEnabled get() = true

    /**
     * Empty until the fetch succeeds, because a null url becomes "" through orEmpty.
     */
    override val startUrl get() = url.orEmpty()

    /**
     * The toolbar's back button runs the help action, shown only when the feature provides help.
     */
    override val backAction: (() -> Unit)? get() {
        return if (featureCallbacks.isAvailable()) { ::onHelpClick } else { null }
    }

    override val closeAction: () -> Unit get() = { navigator.isPoppingBackStack }

    // ------------------------------------------------------------------------------------------ //
    // Overrides
    // ------------------------------------------------------------------------------------------ //

    override fun activate() {
        // Log game start event.
        super.activate()
        // Tracked on every activate, including activations where the url is already held and no
        // fetch runs.
        tracker.logGameStarted(gameId)

        // The fetched url is kept on the view model, so a later activate skips the fetch.
        if (url == null) {
            setLoading(true)
            // The url is assigned only after the remote log, so a failed fetch leaves it null and
            // only the error dialog appears.
            launchUntilOnInactive(block = {
                val gameUrl = getGameUrlUseCase(gameId)
                remoteLogger.logGameStart(gameId, gameUrl)
                url = gameUrl
            }, onError = { error ->
                showError(error, "Error while getting game url")
            })
        }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        AppLogger.debug("onOverrideUrlLoading: $url")
        // The network check comes first, so while offline every url is consumed and shows an error
        // without being parsed.
        return when {
            !networkManager.isConnected() -> {
                showError(
                    NetworkException("Network not connected"),
                    "Game web page loading error"
                )
                true
            }
            else -> when (val result = getGameCallbackStatusUseCase.parse(url)) {
                is GameResult.Reward -> {
                    onGameWin(rewardId = result.rewardId.orEmpty(), ticketId = result.ticketId.orEmpty())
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
        // Returns true so the url that failed to parse is treated as handled.
        showError(error, "Error while parsing game result")
        return true
    }

    private fun onGameLoss(): Boolean {
        AppLogger.debug("onGameLoss")
        tracker.logGameLost(gameId)

        featureCallbacks.dismiss()
        return true
    }

    private fun onGameWin(rewardId: String, ticketId: String): Boolean {
        AppLogger.debug("onGameWin: rewardId: '$rewardId' ticketId: '$ticketId'")
        tracker.logGameWon(gameId)

        // The redemption subscription is handed to disposeOnInactive, so its lifetime is tied to
        // this view model.
        featureCallbacks.redeem(rewardId, ticketId).disposeOnInactive()
        return true
    }

    private fun onHelpClick() {
        featureCallbacks.observeRedemption().subscribe().disposeOnInactive()
    }

    private fun showError(error: Throwable, logMessage: String) {
        AppLogger.error(error, logMessage)
        // Results are observed on the main thread, so navigateBack runs there after the dialog
        // emits.
        dialogManager.showError(error.toDisplayError())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigateBack() }
            .disposeOnInactive()
    }

    private fun navigateBack() = navigator.isPoppingBackStack
}
