package com.ixtafen.sandbox

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment
import com.ixtafen.sandbox.screens.main.SandboxMainFragment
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
import java.util.concurrent.TimeUnit.MILLISECONDS
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * The sandbox graph in the launcher's graph: it starts on the developer settings, whose sandbox
 * button goes through the sandbox navigator (the router's navigator of that graph) to the sandbox
 * main screen, in the sandbox's theme, with its menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxMainRouteTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(50, MILLISECONDS) }

    @Test
    fun developerSettingsOpenTheSandboxMainScreen() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(splash).asSubclass(FragmentActivity::class.java),
            launcher.setClassName(app, splash)).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.sandboxNavGraph)
        idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as DevConfigFragment
        settings.binding.executePendingBindings()
        settings.binding.tertiaryButton.performClick()
        idle()

        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $screen", screen is SandboxMainFragment)
        val main = screen as SandboxMainFragment
        main.binding.executePendingBindings()
        assertEquals("Sandbox Main", main.binding.toolbar.toolbarTitle?.toString())
        assertEquals(app.getString(R.string.sandbox_menu_crash), main.binding.crashButton.text.toString())
        // The sandbox's dark theme (ThemeSelector's default) under the id the sandbox code holds.
        assertEquals(R.style.Theme_Profi_Sandbox_Dark, main.themeId)
    }
}
