package com.ixtafen.sandbox

import app.sandbox.SandboxStringIds
import app.sandbox.ThemeSelector
import androidx.navigation.fragment.NavHostFragment
import com.ixtafen.sandbox.screens.main.SandboxMainFragment
import com.ixtafen.sandbox.screens.themes.SandboxThemesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the themes screen (the main screen's button that sends the navigator's openScreen5,
 * toScreen18): its dark mode check box flips the sandbox flag and the sandbox screens' theme; back leads to the
 * main screen again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxThemesRouteTest {

    @Test
    fun sandboxMainOpensTheThemesScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.ordersButton }

        assertTrue("screen: $screen", screen is SandboxThemesFragment)
        val binding = (screen as SandboxThemesFragment).binding
        binding.executePendingBindings()
        assertEquals(SandboxStringIds.subtitleRes, ThemeSelector.selectedTheme)
        binding.checkBox.performClick()
        assertTrue(screen.viewModelProvider.get().isEnabled())
        assertEquals(SandboxStringIds.titleRes, ThemeSelector.selectedTheme)
        val host = screen.parentFragment as NavHostFragment
        host.navController.popBackStack()
        SandboxRoute.idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SandboxMainFragment)
    }
}
