package com.ixtafen.shoppinglist

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.graphics.Rect
import android.view.MotionEvent
import app.resources2.BlobView
import com.ixtafen.blobs.Blob
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentHolder
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import com.ixtafen.core.arch.BaseActivity
import com.ixtafen.dashboard.base.tabbar.TabbarView
import app.scanner.ui.R as ScannerR
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.scanner.ScannerFragment
import ro.quarevio.store.dashboard.ProfiDashboardTab
import app.blob.BlobHolder
import app.resources2.SystemBlob
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * What the shopping list screens' tests share: the signed-in graph as a sign-in leaves it
 * (AuthenticationManagerImpl.onUserLoggedIn creates the authenticated scope, ProfiApp's auth-state
 * observer re-injects the app from it), and the screen added to an activity on the app's own
 * activity base (BaseActivity, which gives screens their view model cache). (The dashboard, their
 * host in the app, does not start under ProfiApp yet: its layout's binding is not mapped.)
 */
object SignedInScreens {

    fun signIn(): ProfiApp {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        ComponentHolder.getComponent().componentsManager().createAuthScope()
        ComponentHolder.getAuthComponent().inject(app)
        return app
    }

    fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    class ScreenHost : BaseActivity()

    fun <F : Fragment> show(fragment: F): Pair<ScreenHost, F> {
        val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        idle()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        idle()
        return activity to fragment
    }

    /** Shows [fragment] as the activity's content (a screen of its own, laid out in the window). */
    fun <F : Fragment> showAsContent(fragment: F): Pair<ScreenHost, F> {
        val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        idle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "screen").commitNow()
        idle()
        return activity to fragment
    }

    /** Runs the main looper until [done] holds (work on the app's background threads included). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Steps the main looper (frames included, 20 ms at a time) and waits until [done] holds, for about 30 s at the most. */
    fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * The signed-in start: once the member's token is valid, the launcher's activity (the splash) starts
     * and the activity it opens (the dashboard) is built, with the choreographer paused (the home's loading
     * animations restart without end).
     */
    fun startDashboard(app: ProfiApp = RuntimeEnvironment.getApplication() as ProfiApp): DashboardActivity {
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The device on a Wi-Fi network with internet (the web screens load their pages only online). */
    fun onWifi(app: ProfiApp) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The nav host of [activity] (the dashboard's), on which the app's screens are shown. */
    fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /** The visible view under [view] that shows [text], or null. */
    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The dashboard's more tab, then its item [label] (the clickable row around the label). */
    fun openMoreItem(dashboard: FragmentActivity, label: String) {
        val moreTab = { dashboard.findViewById<TabbarView>(R.id.tabbar)?.findViewById<View>(ProfiDashboardTab.MORE.id) }
        assertTrue(until { moreTab() != null })
        moreTab()!!.performClick()
        assertTrue(until { find(dashboard.window.decorView, label) != null })
        var item = find(dashboard.window.decorView, label)!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
    }

    /** The dashboard's pay tab, its scanner switch tapped and the mock scanner chosen in its chooser (once the mock scanner's views show). */
    fun openMockScanner(dashboard: FragmentActivity): ScannerFragment {
        assertTrue(until { dashboard.findViewById<TabbarView>(R.id.tabbar) != null })
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.PAY.id)!!.performClick()
        val screens = navHost(dashboard).childFragmentManager
        assertTrue(until { screens.primaryNavigationFragment is ScannerFragment })
        val scanner = screens.primaryNavigationFragment as ScannerFragment
        assertTrue(until { scanner.view?.findViewById<View>(R.id.scannerSwitch)?.visibility == View.VISIBLE })
        scanner.requireView().findViewById<View>(R.id.scannerSwitch)!!.performClick()
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        shadowOf(types).performItemClick((0 until types.count).single { types.adapter.getItem(it) == "MOCK" })
        assertTrue(until { scanner.view?.findViewById<View>(ScannerR.id.mock_input_chooser) != null })
        return scanner
    }

    /**
     * Opens the signed-in home's system blob of [type] (the first that [which] accepts, once the home
     * holds it) through its blob view model [holder], as the home's blob press does; [requests] adds a
     * server's requests to the failure message.
     */
    fun <H : BlobHolder> openHomeBlob(navHost: NavHostFragment, type: BlobType, holder: Class<H>,
                                      which: (SystemBlob) -> Boolean = { true }, requests: () -> Any = { "" }) {
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun blob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == type && which(it) }
        assertTrue("$type blob: ${home.viewModel.blobs} ${requests()}", until { blob() != null })
        home.viewModel.getBlobViewModels().filterIsInstance(holder).single().transitionForBlob(blob()!!, SlideTransitionSettings())
    }

    /** Presses the blob of [layout] that [which] picks as a finger does: down and up on its footer circle (the blob's press). */
    fun pressBlob(layout: ViewGroup, which: (Blob) -> Boolean) {
        val blobView = (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<BlobView>().first { which(it.binding.blob!!) }
        val rect = Rect().also { blobView.binding.cardFooter.getGlobalVisibleRect(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            blobView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rect.exactCenterX(), rect.exactCenterY(), 0))
        }
        idle()
    }

    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
