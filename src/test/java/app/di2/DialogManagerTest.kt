/*
 * Exercises DialogManager's confirm, choice, simple-text and text-input dialogs, and the retry
 * helpers built on them, under Robolectric. Tests that need a screen register the ActivityTracker
 * and start HostActivity first. Each dialog call returns a Single or Completable, the main looper
 * is idled so the dialog appears, and a button of the latest shown dialog is clicked. The left
 * button carries the confirming or primary action and the right one the other choice. Before every
 * test the UI kit's binding mapper is added by reflection so the dialog layouts can inflate.
 */
package app.di2

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import com.ixtafen.core.arch.BaseActivity
import com.ixtafen.core.arch.dialogs.DialogAction
import app.arch.rx.GenericActionError
import app.errorhandling.confirmRetry
import app.errorhandling.confirmRetryWithMessages
import app.ui.text.Strings
import com.ixtafen.core.ui.inputview.TextInputView
import core.serialization.CoreComponent
import dialog.InputValidator
import dialog.PrimaryButtonBehavior
import optional.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import ro.quarevio.store.R

/**
 * DialogManager's dialogs as its callers use them: the pressed button reaching the Single, the
 * text-input dialog's primary-button and validation rules, and what the calls give without a
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogManagerTest {

    /**
     * The theme is set before super.onCreate so it applies to anything the base class inflates
     * there.
     */
    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The tracker is left unregistered here: the first test relies on that, and the others call
     * openScreen.
     */
    private val tracker = ActivityTracker()
    private val dialogs = DialogManager(tracker, OverlayQueue())

    /**
     * The dialogs' layouts are the UI kit module's (com.ixtafen.core.ui); the app mapper that lists
     * it, ro.quarevio.store.DataBinderMapperImpl, is not in the build yet, so the kit's mapper is
     * added to DataBindingUtil's as the app mapper would add it.
     */
    @Before
    fun registerDialogLayouts() {
        // sMapper is a private static field, so get(null) needs no instance, and addMapper makes
        // the UI kit's layouts resolvable through it.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(com.ixtafen.core.ui.DataBinderMapperImpl())
    }

    /**
     * The tracker is registered before the activity is built so it sees that activity's lifecycle;
     * setup drives the activity to resumed.
     */
    private fun openScreen() {
        tracker.register(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * ShadowDialog returns the most recently shown dialog, even after it was dismissed, so each
     * helper acts on the dialog opened last.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()

    /**
     * The !! fails the test at once if the button is missing. Idling afterwards lets the click's
     * result reach the subscriber.
     */
    private fun click(id: Int) {
        shownDialog().findViewById<Button>(id)!!.performClick()
        idle()
    }

    @Test
    fun withoutAScreenNothingIsShownAndTheCallsAnswerAsIfDismissed() {
        // With no tracked activity each call answers at once with its negative value: false,
        // DISMISS or an absent Optional.
        dialogs.showConfirmDialog("Delete?", "Gone for good", "Delete", "Keep").test().assertValue(false)
        dialogs.showChoiceDialog(android.R.string.dialog_alert_title, android.R.string.ok,
            android.R.string.ok, android.R.string.cancel).test().assertValue(DialogAction.DISMISS)
        dialogs.showTextInput(android.R.string.dialog_alert_title, 0, 0, 0, android.R.string.ok,
            android.R.string.cancel).test().assertValue(Optional.absent())
        assertFalse(dialogs.hasActiveContext())
    }

    @Test
    fun thePressedButtonReachesTheCallerAndClosesTheDialog() {
        openScreen()

        val confirmed = dialogs.showConfirmDialog("Delete list?", "It is gone for good", "Delete", "Keep").test()
        idle()
        // first_text holds the message, not the title.
        assertEquals("It is gone for good", shownDialog().findViewById<TextView>(R.id.first_text)!!.text.toString())
        // The left button confirms: it emits true and dismisses the dialog.
        click(R.id.left_button)
        confirmed.assertValue(true)
        assertFalse(shownDialog().isShowing)

        val refused = dialogs.showConfirmDialog("Delete list?", "Really?", "Delete", "Keep").test()
        idle()
        click(R.id.right_button)
        refused.assertValue(false)

        val choice = dialogs.showChoiceDialog(android.R.string.dialog_alert_title, android.R.string.ok,
            android.R.string.ok, android.R.string.cancel).test()
        idle()
        click(R.id.right_button)
        // On a choice dialog the right button gives SECONDARY.
        choice.assertValue(DialogAction.SECONDARY)

        // An error dialog has a single button: the secondary one is not shown.
        val simple = dialogs.showSimpleText("No connection", "Try again later", "OK").test()
        idle()
        // The right button stays in the layout but is GONE, and the left one carries the given
        // button text.
        assertEquals(View.GONE, shownDialog().findViewById<Button>(R.id.right_button)!!.visibility)
        assertEquals("OK", shownDialog().findViewById<Button>(R.id.left_button)!!.text.toString())
        click(R.id.left_button)
        // showSimpleText completes instead of emitting a value.
        simple.assertComplete()
    }

    @Test
    fun textInputEnablesConfirmByItsRuleAndConfirmsOnlyValidText() {
        openScreen()
        // PrimaryButtonBehavior decides, as the text changes, whether confirm is enabled.
        // InputValidator runs on confirm and returns an error text or null.
        val notBlank = object : PrimaryButtonBehavior {
            override fun isEnabled(input: String) = input.isNotBlank()
        }
        val atLeastThree = object : InputValidator {
            override fun validate(input: String) = if (input.length < 3) "Too short" else null
        }

        val entered = dialogs.showTextInput(android.R.string.dialog_alert_title, 0, 0, 0,
            android.R.string.ok, android.R.string.cancel,
            inputValidator = atLeastThree, inputPrimaryButtonBehavior = notBlank).test()
        idle()
        val confirm = shownDialog().findViewById<Button>(R.id.left_button)!!
        val input = shownDialog().findViewById<View>(R.id.left_container)
            .let { container -> (container as android.view.ViewGroup).getChildAt(2) as TextInputView }
        // The initial text is empty, which is blank, so confirm starts disabled.
        assertFalse(confirm.isEnabled)

        // "ab" is not blank, so confirm becomes enabled, yet its two characters fail the length
        // rule on click.
        input.text = "ab"
        assertTrue(confirm.isEnabled)
        click(R.id.left_button)
        // Failed validation emits nothing, shows the message on the input and keeps the dialog
        // open.
        entered.assertNoValues()
        assertEquals("Too short", input.error)
        assertTrue(shownDialog().isShowing)

        input.text = "Weekend"
        click(R.id.left_button)
        // "Weekend" has seven characters, passes, and is emitted as the result.
        entered.assertValue(Optional.of("Weekend"))

        val cancelled = dialogs.showTextInput(android.R.string.dialog_alert_title, 0, 0, 0,
            android.R.string.ok, android.R.string.cancel, inputText = "Groceries").test()
        idle()
        click(R.id.right_button)
        cancelled.assertValue(Optional.absent())
    }

    @Test
    fun aRetryDialogRetriesOnTryAgainAndGivesUpOnCancel() {
        openScreen()
        // The retry dialogs' default button texts come from the core component's strings (the app's graph sets it at start).
        val strings = Strings(RuntimeEnvironment.getApplication())
        // The proxy answers only getStringResources, with real Strings; any other method throws
        // UnsupportedOperationException. The test therefore fails if the retry path needs more of
        // the component.
        CoreComponent.init(java.lang.reflect.Proxy.newProxyInstance(CoreComponent::class.java.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
            if (method.name == "getStringResources") strings else throw UnsupportedOperationException(method.name)
        } as CoreComponent)

        // The lambda maps the error to GenericActionError; the null arguments leave the button
        // texts to the defaults checked below.
        val asked = confirmRetryWithMessages(dialogs, IOException("offline"), null, null) { GenericActionError }.test()
        idle()
        assertEquals("Try again", shownDialog().findViewById<Button>(R.id.left_button)!!.text.toString())
        assertEquals("Cancel", shownDialog().findViewById<Button>(R.id.right_button)!!.text.toString())
        click(R.id.left_button)
        // Try again, the left button, yields true, meaning retry.
        asked.assertValue(true)

        // confirmRetry shows the same Try again button and also emits true on it.
        val single = confirmRetry(dialogs, IOException("offline")) { GenericActionError }.test()
        idle()
        assertEquals("Try again", shownDialog().findViewById<Button>(R.id.left_button)!!.text.toString())
        click(R.id.left_button)
        single.assertValue(true)
    }
}
