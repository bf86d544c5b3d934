package com.ixtafen.sandbox

import app.items.ItemAdapter
import app.items.LabeledItem
import com.ixtafen.sandbox.screens.illustrations.SandboxIllustrationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * Sandbox main -> the illustrations screen (the main screen's button that sends the navigator's openScreen15,
 * toScreen11): its list holds the app's illustrations (AppModule's onboarding images), each under its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxIllustrationsRouteTest {

    @Test
    fun sandboxMainOpensTheIllustrationsScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.licensesButton }

        assertTrue("screen: $screen", screen is SandboxIllustrationsFragment)
        val binding = (screen as SandboxIllustrationsFragment).binding
        binding.executePendingBindings()
        val items = (binding.recyclerView.adapter as ItemAdapter).currentList.map { it as LabeledItem }
        assertEquals(7, items.size)
        assertEquals(R.drawable.img_onboarding_stamp_card_step_1, items[0].resId)
        assertEquals("img_onboarding_stamp_card_step_1", items[0].label)
    }
}
