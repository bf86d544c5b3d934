package app.navigation

import android.os.Bundle
import ro.quarevio.store.R
import u0.q_2

class BlobWebNavigation {

    companion object BlobWebRoutes {
        fun toBlobWebScreen(url: String, callback: String?): q_2 {
            return ToBlobWebScreen(url = url, callback = callback)
        }
    }

    /**
     * Private, so callers can only build this route through toBlobWebScreen.
     */
    private data class ToBlobWebScreen(val url: String, val callback: String?) :
        q_2 {

        private val navigationId: Int = R.id.toBlobWebScreen

        override fun b(): Int = navigationId

        override fun a(): Bundle {
            return Bundle().apply {
                // The keys "url" and "callback" must match what the destination reads. A null
                // callback is stored as a null string.
                putString("url", url)
                putString("callback", callback)
            }
        }
    }
}
