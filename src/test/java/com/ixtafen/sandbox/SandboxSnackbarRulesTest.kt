/*
 * Checks SnackbarManager's answer when it has no activity to show a snackbar on. The manager gets
 * a fresh ActivityTracker, and the test starts no activity. Both the Rx way and the suspend way of
 * showing a snackbar are expected to end with DISMISSED.
 */
package com.ixtafen.sandbox

import android.app.Application
import android.os.Looper
import app.di2.ActivityTracker
import app.di2.createOverlayConfig
import app.ui.text.Strings
import app.ui.text.TextResource
import com.ixtafen.core.arch.dialogs.SnackbarManager
import com.ixtafen.core.arch.dialogs.SnackbarManager.SnackbarAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/** The snackbar manager's error path: with no activity to show it on, both ways answer dismissed at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SandboxSnackbarRulesTest {

    /**
     * Built from the plain Application that the config names, so nothing here gives the tracker an
     * activity.
     */
    private val manager = SnackbarManager(ActivityTracker(), Strings(RuntimeEnvironment.getApplication()))

    @Test
    fun withoutAnActivityBothWaysAnswerDismissed() {
        val observer = manager.showObservable(R.string.sandbox_snackbar_message, null, null, null).test()
        // The main looper is drained before the assertion so that a value posted to the main
        // thread reaches the test observer.
        shadowOf(Looper.getMainLooper()).idle()
        observer.assertValue(SnackbarAction.DISMISSED)

        val config = createOverlayConfig { primaryState = TextResource.string(R.string.sandbox_snackbar_message) }
        // runBlocking waits on the test thread for the suspend call's result.
        assertEquals(SnackbarAction.DISMISSED, runBlocking { manager.showSuspend(config) })
    }
}
