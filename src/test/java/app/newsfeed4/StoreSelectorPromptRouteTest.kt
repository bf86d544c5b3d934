package app.newsfeed4

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.storefinder.StoreFinderMapViewModel
import com.ixtafen.storefinder.map.StoreFinderMapFragment
import com.ixtafen.storefinder.map.StoreFinderServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import ui.widgets2.WizardDialog

/**
 * The preferred store prompt: a member without a preferred store sees, on the home, the store selector
 * prompt (the app's wizard dialog with one step); its button reads the chains from the stores
 * server and opens the store finder on them, where the member picks the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoreSelectorPromptRouteTest.NoStoreApp::class)
class StoreSelectorPromptRouteTest {

    /** A member whose preferred store was checked a moment ago and who has none (the app's saved state). */
    class NoStoreApp : StoreFinderServer.App() {
        override fun onCreate() {
            getSharedPreferences("preferences.timestamp", MODE_PRIVATE).edit()
                .putLong("timestamp.associated_store", System.currentTimeMillis()).commit()
            super.onCreate()
        }
    }

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theHomesStoreSelectorPromptOpensTheStoreFinder() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        fun prompt() = dashboard.supportFragmentManager.fragments.filterIsInstance<WizardDialog>().firstOrNull()
        assertTrue("no store selector prompt", until { prompt()?.view != null })
        val wizard = prompt()!!
        wizard.binding.executePendingBindings()
        val texts = texts(wizard.requireView())
        assertTrue("texts: $texts", texts.contains(app.getString(R.string.store_selector_prompt_title)))
        var button: View = find(wizard.requireView(), app.getString(R.string.store_selector_prompt_primary_button_text))!!
        while (!button.isClickable) button = button.parent as View
        button.performClick()

        assertTrue("destination: ${navHost.navController.currentDestination} ${StoreFinderServer.requests}",
            until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as StoreFinderMapFragment
        assertEquals(listOf("c1", "c2"), (screen.viewModel as StoreFinderMapViewModel).availableChainIds.toList())
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
