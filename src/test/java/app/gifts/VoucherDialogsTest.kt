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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.R
import ui.bindings.ButtonBarLayoutBindingImpl
import ui.bindings.TwoTextScrollBindingImpl

/** The voucher screens' error dialogs: which texts each failure gets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherDialogsTest {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** The dialog layouts' entries of the UI kit's binder mapper. */
    private class DialogLayouts : DataBinderMapper() {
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
    private val dialogs = DialogManager(tracker, OverlayQueue())
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openScreen() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(DialogLayouts())
        tracker.register(app)
        Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the dialog, returns its body text, then closes it and checks the call has returned. */
    private fun bodyOf(show: suspend DialogManager.() -> Unit): String {
        val job: Job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { dialogs.show() }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val body = dialog.findViewById<TextView>(R.id.first_text)!!.text.toString()
        dialog.findViewById<Button>(R.id.left_button)!!.performClick()
        idle()
        assertTrue(job.isCompleted)
        return body
    }

    private class Wrapped(override val cause: Throwable) : RuntimeException(cause), ThrowableSource

    @Test
    fun voucherFailuresGetTheVoucherTextAndOtherFailuresTheSharedOnes() {
        val voucherText = app.getString(R.string.voucher_error_message)

        assertEquals(voucherText, bodyOf { showErrorFor(VoucherException.VoucherActivationFailedException()) })
        // A wrapper is unwrapped to the failure it carries before the text is chosen.
        assertEquals(voucherText, bodyOf { showErrorFor(Wrapped(VoucherException.VoucherOpenFailedException())) })
        assertEquals(app.getString(R.string.error_generic_network_body), bodyOf { showErrorFor(NetworkException()) })
        assertEquals(app.getString(R.string.voucher_error_generic_message), bodyOf { showError() })
    }
}
