package blobweb

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The blob web page's arguments, as app.navigation.BlobWebNavigation's direction puts them: the page
 * [url] ("url") and the url pattern that closes the page, the blob's action callback ("callback";
 * none: nothing closes it).
 */
data class BlobWebFragmentArgs(val url: String, val closeUrlPattern: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlobWebFragmentArgs {
            bundle.classLoader = BlobWebFragmentArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing or null")
            return BlobWebFragmentArgs(url, bundle.getString("callback"))
        }
    }
}
