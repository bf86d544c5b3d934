package com.ixtafen.bonus.history

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import bonus2.BonusDetailsFragmentArgs
import bonus3.BonusStatementItemViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * The bonus details screen as the app runs it: opened in the app's launcher activity with the
 * details arguments, injected by ProfiApp's graph and bound through the statements module's
 * binder mapper. An account item that the history list has not loaded cannot be found in the
 * repository, so the screen reports the load error in a dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class BonusDetailsScreenTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun accountItemDetailsShowTheScreenAndReportAnItemNotLoaded() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activityInfo = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo!!
        launcher.setClassName(app, activityInfo.name)
        val activity = Robolectric.buildActivity(Class.forName(activityInfo.name).asSubclass(android.app.Activity::class.java), launcher)
            .setup().get() as FragmentActivity
        idle()

        val screen = BonusDetailsFragment().apply { arguments = BonusDetailsFragmentArgs(accountItemId = 42L).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()

        assertTrue(screen.viewModel is BonusStatementItemViewModel)
        assertTrue(SignedInScreens.texts(screen.requireView()).contains(activity.getString(R.string.bonus_details_title)))

        // The lookup runs on the io scheduler; its failure comes back to the main thread.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertTrue("no error dialog", ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
