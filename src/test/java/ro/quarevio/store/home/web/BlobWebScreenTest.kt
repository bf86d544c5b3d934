package ro.quarevio.store.home.web

import android.webkit.WebView
import app.blob2.BlobViewModel
import app.navigation.BlobWebNavigation
import com.ixtafen.vouchers.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * A home blob's page inside the app: the blob web page, opened with the arguments of the home
 * navigator's direction (BlobWebNavigation), is injected from the app's graph (its view model with
 * the home graph's navigator), bound through the shared web page layout, and its web view loads the
 * blob's url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class BlobWebScreenTest {

    @Test
    fun blobPageLoadsTheBlobUrl() {
        val url = "https://blob.example/campaign"
        val screen = BlobWebFragment().apply {
            arguments = BlobWebNavigation.toBlobWebScreen(url, "callback://close").arguments
        }
        ScreenHost.show(screen)

        val viewModel: BlobViewModel = screen.viewModel
        assertEquals("callback://close", viewModel.closeUrlPattern)
        val webView = screen.requireView().findViewById<WebView>(R.id.web_view)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
