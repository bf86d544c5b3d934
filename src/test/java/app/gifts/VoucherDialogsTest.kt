/*
 * Checks which body text DialogManager's error dialogs show for each kind of failure, with
 * DialogScreen as the host. Each case launches the dialog call on the main dispatcher, reads the
 * shown text, presses the primary button and then checks that the suspend call has finished.
 */
package app.gifts

import app.di2.DialogManager
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.vouchers.domain.VoucherException
import exceptions.ThrowableSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/** The voucher screens' error dialogs: which texts each failure gets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherDialogsTest {

    private val screen = DialogScreen()
    private val dialogs = screen.dialogs
    private val app get() = RuntimeEnvironment.getApplication()

    /** Shows the dialog, returns its body text, then closes it and checks the call has returned. */
    private fun bodyOf(show: suspend DialogManager.() -> Unit): String {
        // UNDISPATCHED runs the block at once up to its first suspension, so the dialog is
        // requested before idle. GlobalScope ties the job to no scope of the test, so only the
        // completion check below shows that the call ended.
        val job: Job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { dialogs.show() }
        screen.idle()
        val body = screen.shownBody()!!
        screen.pressPrimary()
        // Pressing the primary button must resume the suspended call; if it did not, the job would
        // still be active here.
        assertTrue(job.isCompleted)
        return body
    }

    /**
     * Carries a failure as its cause and implements ThrowableSource, so it can wrap a voucher
     * failure in the test below.
     */
    private class Wrapped(override val cause: Throwable) : RuntimeException(cause), ThrowableSource

    @Test
    fun voucherFailuresGetTheVoucherTextAndOtherFailuresTheSharedOnes() {
        val voucherText = app.getString(R.string.voucher_error_message)

        assertEquals(voucherText, bodyOf { showErrorFor(VoucherException.VoucherActivationFailedException()) })
        // A wrapper is unwrapped to the failure it carries before the text is chosen.
        assertEquals(voucherText, bodyOf { showErrorFor(Wrapped(VoucherException.VoucherOpenFailedException())) })
        assertEquals(app.getString(R.string.error_generic_network_body), bodyOf { showErrorFor(NetworkException()) })
        // With no failure given, showError uses the voucher screens' generic text rather than the
        // network one.
        assertEquals(app.getString(R.string.voucher_error_generic_message), bodyOf { showError() })
    }
}
