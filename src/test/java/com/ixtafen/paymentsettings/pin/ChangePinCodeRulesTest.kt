/*
 * Drives `ChangePinCodeViewModel` directly, without a screen. Its router is wired to an in-memory
 * result map and a counter of closes, and its repository records each PIN it is asked to save and
 * then fails. Entering a PIN and then a different confirmation returns to the enter step without
 * saving. A matching pair saves once, stores the error under the PIN result key and closes the
 * screen once. A second view model, with a repository that succeeds and callbacks that collect
 * messages, checks the success text and the OK result.
 */
package com.ixtafen.paymentsettings.pin

import ro.quarevio.store.HostProfiApp
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di.pincode.PinCodeRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.ui.text.Strings
import com.ixtafen.core.arch.errorResult
import factories.presenters.PaymentSettingsCallbacks
import factories.presenters.PaymentSettingsRouter
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pincode.ui.ChangePinCodeViewModel
import ro.quarevio.store.R

/**
 * The PIN screen's rules: a repeated PIN that differs starts over without saving; a save the
 * server refuses leaves the error as the screen's result and closes the screen; a save it accepts
 * shows the PIN-changed text (not the PIN) and leaves the OK result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class ChangePinCodeRulesTest {

    @Test
    fun aMismatchStartsOverAndARefusedSaveClosesWithTheError() {
        val app = RuntimeEnvironment.getApplication() as HostProfiApp
        val results = mutableMapOf<String, Bundle>()
        var pops = 0
        val router = PaymentSettingsRouter(object : PaymentSettingsCallbacks {
            override fun showMessage(message: String) = Unit
            override fun setNewCardEnabled(isEnabled: Boolean) = Unit
        })
        // The first callback counts closes and reports success; the others store and remove
        // results by key in `results`.
        router.init({ pops++; true }, { key, result -> results[key] = result }, { results.remove(it) }, { Observable.empty() })
        val saved = mutableListOf<String>()
        val repository = object : PinCodeRepository {
            // `fromAction` records the PIN before the `andThen` error. So `saved` shows that a
            // save was tried even though the returned `Completable` fails.
            override fun setNewPinCode(pinCode: String) = Completable.fromAction { saved += pinCode }
                .andThen(Completable.error(IllegalStateException("refused")))
            // Neither call is expected in this flow; if the view model made one, the exception
            // would fail the test.
            override fun checkPinCode() = throw UnsupportedOperationException()
            override fun renewToken() = throw UnsupportedOperationException()
        }
        val viewModel = ChangePinCodeViewModel(repository, router, Strings(app),
            DialogManager(ActivityTracker(), OverlayQueue()), object : PaymentSettingsCallbacks {
                override fun showMessage(message: String) = Unit
                override fun setNewCardEnabled(isEnabled: Boolean) = Unit
            })
        // Activated before any PIN is set, so the view model starts at the enter step.
        viewModel.activate()

        // The first PIN moves to the confirm step, which the confirm title shows.
        viewModel.pinCode = "1111"
        viewModel.onNextClicked()
        assertEquals(app.getString(R.string.payment_settings_confirm_pin_title), viewModel.getTitle())
        // A different confirmation, 2222 against 1111, returns to the enter title, and the
        // repository is never called.
        viewModel.pinCode = "2222"
        viewModel.onNextClicked()
        assertEquals(app.getString(R.string.payment_settings_enter_pin_title), viewModel.getTitle())
        assertTrue(saved.isEmpty())

        viewModel.pinCode = "1234"
        viewModel.onNextClicked()
        viewModel.pinCode = "1234"
        viewModel.onNextClicked()
        // Runs the tasks queued on the main looper, so the failed save's result and close have
        // happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1234"), saved)
        // `getValue` throws if no result was stored; the stored bundle must carry an error.
        assertNotNull(results.getValue("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT").errorResult)
        assertEquals(1, pops)
        // Progress is cleared after the failure, so the screen can take another try.
        assertTrue(!viewModel.isInProgress)

        // A save the server accepts shows the PIN-changed text, never the PIN, and leaves OK.
        val messages = mutableListOf<String>()
        val callbacks = object : PaymentSettingsCallbacks {
            override fun showMessage(message: String) { messages += message }
            override fun setNewCardEnabled(isEnabled: Boolean) = Unit
        }
        val savingRouter = PaymentSettingsRouter(callbacks)
        // Reuses the same `results` map, so this router's result replaces the refused one under
        // the same key before the OK check.
        savingRouter.init({ true }, { key, result -> results[key] = result }, { results.remove(it) }, { Observable.empty() })
        val saving = ChangePinCodeViewModel(object : PinCodeRepository {
            override fun setNewPinCode(pinCode: String) = Completable.complete()
            override fun checkPinCode() = throw UnsupportedOperationException()
            override fun renewToken() = throw UnsupportedOperationException()
        }, savingRouter, Strings(app), DialogManager(ActivityTracker(), OverlayQueue()), callbacks)
        saving.activate()
        saving.pinCode = "4826"
        saving.onNextClicked()
        saving.pinCode = "4826"
        saving.onNextClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The only message is the PIN-saved text, so the PIN 4826 is never passed to
        // `showMessage`.
        assertEquals(listOf(app.getString(R.string.payment_settings_pin_saved)), messages)
        // A successful save leaves `RESULT_OK` under the PIN result key.
        assertEquals(AppCompatActivity.RESULT_OK,
            results.getValue("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT").getInt("key_args_result_code"))
    }
}
