/*
 * Builds navigation arguments for opening a game, packing the game id into a bundle paired with
 * the games start destination.
 */
package holder

import android.os.Bundle
import app.di.games.GamesFragmentArgs
import app.di.games.GamesTextIds
import app.navigation3.ExtendedNavDirectionsArgs

object GameScreenFactory {
    fun createScreen(gameId: Long): ExtendedNavDirectionsArgs {

        val args: Bundle = GamesFragmentArgs(
            gameId = gameId
        ).toBundle()
        return ExtendedNavDirectionsArgs(
            args = args,
            startDestination = GamesTextIds.textId
        )
    }
}
