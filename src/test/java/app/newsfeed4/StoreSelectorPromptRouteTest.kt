package app.newsfeed4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.storefinder.StoreFinderMapViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.storefinder.map.StoreFinderMapFragment
import com.ixtafen.storefinder.map.StoreFinderServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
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

    @Test
    fun theHomesStoreSelectorPromptOpensTheStoreFinder() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)

        fun prompt() = dashboard.supportFragmentManager.fragments.filterIsInstance<WizardDialog>().firstOrNull()
        assertTrue("no store selector prompt", until { prompt()?.view != null })
        val wizard = prompt()!!
        wizard.binding.executePendingBindings()
        val texts = SignedInScreens.texts(wizard.requireView())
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
}
