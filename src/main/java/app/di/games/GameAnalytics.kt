/*
 * Analytics helpers for games that send each event or page with a single game_id parameter built
 * by gameParams.
 */
package app.di.games

import app.menu.model.AnalyticsEvent
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage

/**
 * A null gameId is sent as the string "null", because toString on a null Long? returns that text.
 */
fun gameParams(gameId: Long?) = mapOf("game_id" to gameId.toString())

fun TrackingManager.logGameLost(gameId: Long?) {
    trackEvent(AnalyticsEvent("game_lost"), gameParams(gameId))
}

fun TrackingManager.logGameStarted(gameId: Long?) {
    trackPage(TrackingPage("game", "game"), gameParams(gameId))
}

fun TrackingManager.logGameWon(gameId: Long?) {
    trackEvent(AnalyticsEvent("game_won"), gameParams(gameId))
}
