package com.ixtafen.sandbox

import android.view.ViewGroup
import android.widget.TextView
import com.ixtafen.sandbox.screens.money.SandboxMoneyFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the money screen (the main screen's button that sends the navigator's openScreen17,
 * toScreen13): the sample amounts are described and the paid amount's selection toggles on a click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxMoneyRouteTest {

    @Test
    fun sandboxMainOpensTheMoneyScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.debugMenuButton }

        assertTrue("screen: $screen", screen is SandboxMoneyFragment)
        val binding = (screen as SandboxMoneyFragment).binding
        binding.executePendingBindings()
        val list = (binding.root as ViewGroup).getChildAt(0) as ViewGroup
        val texts = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertTrue(texts.toString(), texts.any { it.startsWith("Without digits:\nRaw amount:") })
        assertFalse(binding.mPaidAmount.isSelected)
        binding.mPaidAmount.performClick()
        binding.executePendingBindings()
        assertTrue(binding.mPaidAmount.isSelected)
    }
}
