package com.ixtafen.sandbox

import com.ixtafen.sandbox.screens.main.SandboxMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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

    @Test
    fun developerSettingsOpenTheSandboxMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val host = SandboxRoute.openMain()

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
