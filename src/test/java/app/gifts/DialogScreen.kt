/*
 * Stands up a Robolectric host for dialog tests: the constructor adds binder entries for the
 * dialog layouts, registers an ActivityTracker on the application and starts a HostActivity, so
 * the DialogManager built over that tracker has an activity to show on. Tests call a DialogManager
 * method, idle the main looper, read the body text and press a button. The binder entries go in
 * first so they are in place before any dialog layout is inflated.
 */
package app.gifts

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import com.ixtafen.core.arch.BaseActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.R
import ui.bindings.ButtonBarLayoutBindingImpl
import ui.bindings.TwoTextScrollBindingImpl

/** A screen for the voucher tests' dialogs: DialogManager over a started activity. */
class DialogScreen {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the activity, and the AppCompat views its dialogs
            // inflate, start with an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** The dialog layouts' entries of the UI kit's binder mapper. */
    private class DialogLayouts : DataBinderMapper() {
        /**
         * A single-view inflation of dialog_app gets the button-bar binding; every other id falls
         * through to the array overload, which only knows dialog_content_simple and returns null
         * for the rest.
         */
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            when (layoutId) {
                R.layout.dialog_app -> ButtonBarLayoutBindingImpl(component, view)
                else -> getDataBinder(component, arrayOf(view), layoutId)
            }

        override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.dialog_content_simple) TwoTextScrollBindingImpl(component, views) else null

        override fun getLayoutId(tag: String?): Int = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    private val tracker = ActivityTracker()
    val dialogs = DialogManager(tracker, OverlayQueue())

    init {
        // The shared mapper sits in a private static field, so it is reached by reflection; adding
        // to it changes data binding for the whole test process, and each DialogScreen adds one
        // more DialogLayouts.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(DialogLayouts())
        tracker.register(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Body text of the dialog on screen, or null when none is showing. */
    fun shownBody(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.first_text)?.text?.toString()

    fun pressPrimary() = press(R.id.left_button)

    fun pressSecondary() = press(R.id.right_button)

    private fun press(id: Int) {
        // Clicks on the latest dialog, then idles so the work posted by the click runs before the
        // test goes on.
        ShadowDialog.getLatestDialog().findViewById<Button>(id)!!.performClick()
        idle()
    }
}
