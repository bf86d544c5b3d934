/*
 * Checks how the receipt flow and the contact-us screen are launched and what the receipt flow
 * returns. The screen factories' bundles hold the flow's start destination under
 * "start.destination", along with arguments that the screens' Args classes read back. The last
 * test drives ReceiptViewModel.setResultForKey through a result callback that stores each bundle
 * by key.
 */
package providers

import app.arch.rx.GenericActionError
import app.contactus.ContactUsFragmentArgs
import com.ixtafen.core.arch.errorResult
import app.contactus2.ContactUsStateFactory
import com.ixtafen.contactus.ContactUsConfig
import injection.receipts.ReceiptDetailsArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import receiptnavigation.R

/**
 * How the receipt flow and the contact-us screen are opened and how the receipt flow answers:
 * the arguments the screens read back, their start destinations, and the result handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiptAndContactUsArgsTest {

    @Test
    fun receiptFlowStartsAtItsFlowWithTheReceipt() {
        val bundle = ReceiptScreens.receiptScreen("receipt-7", startForResult = true).toBundle()

        assertEquals(R.id.receipt2FlowId, bundle.getInt("start.destination"))
        val args = ReceiptDetailsArgs.fromBundle(bundle)
        assertEquals("receipt-7", args.receiptId)
        assertTrue(args.startForResult)
        // With a null argument, the transition flow still gets its own start destination.
        assertEquals(R.id.transition2FlowId, ReceiptScreens.transitionScreen(null).toBundle().getInt("start.destination"))
    }

    @Test
    fun contactUsConfigReachesTheScreenWhole() {
        val config = ContactUsConfig(phoneNumber = "+4070000000", phoneNumberOnUi = "070 000 000", email = "help@example.com")

        val bundle = ContactUsStateFactory.create(config).toBundle()

        // The config is compared whole, so every field, both phone forms and the email included,
        // must survive the bundle.
        assertEquals(config, ContactUsFragmentArgs.fromBundle(bundle).contactUsConfig)
    }

    @Test
    fun receiptResultCarriesTheErrorOnlyWithResultCodeOne() {
        val host = ReceiptViewModel()
        val results = mutableMapOf<String, android.os.Bundle>()
        // Only the second callback matters here: it keeps each result bundle under its key. The
        // others answer false, null and an Observable that never emits.
        host.init({ false }, { key, result -> results[key] = result }, { null }, { io.reactivex.Observable.never() })

        // Result code 0 drops the error even when one is given. Code 1 keeps it, and a null error
        // stays null.
        host.setResultForKey("plain", 0, GenericActionError)
        host.setResultForKey("failed", 1, GenericActionError)
        host.setResultForKey("noError", 1, null)

        assertEquals(0, results["plain"]!!.getInt("key_args_result_code"))
        assertEquals(null, results["plain"]!!.errorResult)
        assertEquals(1, results["failed"]!!.getInt("key_args_result_code"))
        assertEquals(GenericActionError, results["failed"]!!.errorResult)
        assertEquals(1, results["noError"]!!.getInt("key_args_result_code"))
        assertEquals(null, results["noError"]!!.errorResult)
    }
}
