package com.ixtafen.sandbox

import android.view.View
import android.view.ViewGroup
import com.ixtafen.core.ui.InfoBannerView
import com.ixtafen.sandbox.screens.banners.SandboxBannersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the banners screen (the main screen's button that sends the navigator's openScreen7,
 * toScreen3): its info banner is shown, and its close button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxBannersRouteTest {

    @Test
    fun sandboxMainOpensTheBannersScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.supportButton }

        assertTrue("screen: $screen", screen is SandboxBannersFragment)
        val binding = (screen as SandboxBannersFragment).binding
        binding.executePendingBindings()
        val banner = (binding.root as ViewGroup).getChildAt(0) as InfoBannerView
        assertEquals(View.VISIBLE, banner.visibility)
        banner.binding.closeButton.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, banner.visibility)
    }
}
