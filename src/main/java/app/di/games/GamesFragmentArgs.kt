/*
 * Turns the single required gameId navigation argument into a Bundle and back, with both
 * directions using the same "gameId" key.
 */
package app.di.games

import android.os.Bundle
import androidx.navigation.NavArgs

data class GamesFragmentArgs(val gameId: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gameId", this.gameId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamesFragmentArgs {
            bundle.classLoader = GamesFragmentArgs::class.java.classLoader
            // Bundle.getLong returns 0 for a missing key, so the key is checked first and a
            // missing one fails instead of becoming game 0.
            if (bundle.containsKey("gameId")) {
                val gameId = bundle.getLong("gameId")
                return GamesFragmentArgs(gameId)
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
