package com.ixtafen.sandbox

import android.content.Context.MODE_PRIVATE
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment
import com.ixtafen.vouchers.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * The developer settings, the sandbox graph's start: injected from the app's graph and bound
 * through the sandbox layout's binding, it lists the servers of the app's sandbox choice; a server
 * picked and applied is the sandbox preference that the next start of the app reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class DevConfigScreenTest {

    @Test
    fun appliedServerIsStoredAsTheSandboxChoice() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences.sandbox", MODE_PRIVATE)
        val screen = ScreenHost.show(DevConfigFragment())
        screen.binding.executePendingBindings()

        val group: RadioGroup = screen.binding.optionGroup
        val servers = group.children.map { (it as RadioButton).text.toString() }.toList()
        assertEquals(listOf("https://api.store.example/"), servers)
        assertFalse(screen.viewModel.isLoggedIn)

        (group.getChildAt(0) as RadioButton).performClick()
        screen.binding.primaryButton.performClick()
        assertEquals("https://api.store.example/", prefs.getString("config_selected_option", null))
    }
}
