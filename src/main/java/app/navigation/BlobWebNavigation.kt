/*
 * Builds a navigation action to the blob web screen that passes a url and an optional callback
 * string as bundle arguments under the keys "url" and "callback".
 */
package app.navigation

import android.os.Bundle
import ro.quarevio.store.R
import androidx.navigation.NavDirections

class BlobWebNavigation {

    companion object BlobWebRoutes {
        fun toBlobWebScreen(url: String, callback: String?): NavDirections {
            return ToBlobWebScreen(url = url, callback = callback)
        }
    }

    private data class ToBlobWebScreen(val url: String, val callback: String?) :
        NavDirections {

        override fun getActionId(): Int = R.id.toBlobWebScreen

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("url", url)
                // A null callback is still written under its key.
                putString("callback", callback)
            }
        }
    }
}
