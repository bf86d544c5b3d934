package ro.quarevio.store.home.web

import app.blob2.BlobViewModel
import app.navigation3.BackStackResultHost
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The blob web page's rules (BlobViewModel): a url containing the blob's close pattern is not loaded
 * and closes the page (after which a load start no longer pops); without a pattern nothing is
 * intercepted; back is consumed while the page is active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BlobPageRulesTest {

    private var pops = 0
    private val navigator = object : BackStackResultHost() {}.apply {
        init({ pops++; true }, { _, _ -> }, { null }, { Observable.never() })
    }

    @Test
    fun closePatternClosesThePage() {
        val model = BlobViewModel(navigator)
        model.activate()
        assertFalse(model.shouldOverrideUrl("https://blob.example/next"))
        model.closeUrlPattern = "callback://close"
        assertFalse(model.shouldOverrideUrl("https://blob.example/next"))
        assertTrue(navigator.isBackPressedHandled)
        assertEquals(1, pops)

        assertTrue(model.shouldOverrideUrl("callback://close?done=1"))
        assertEquals(2, pops)
        assertNull(model.closeAction)
        assertTrue(navigator.isBackPressedHandled)
        assertEquals(2, pops)
    }
}
