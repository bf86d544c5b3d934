package com.ixtafen.sandbox

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixtafen.sandbox.screens.SandboxButtonsFragment
import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment
import com.ixtafen.sandbox.screens.main.SandboxMainFragment
import org.junit.Assert.assertFalse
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
 * Sandbox main -> the buttons screen (the main screen's button that sends the navigator's openScreen8,
 * toScreen4): its toggle disables the screen's other views and stays enabled itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxButtonsRouteTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(50, MILLISECONDS) }

    @Test
    fun sandboxMainOpensTheButtonsScreen() {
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
        val main = host.childFragmentManager.primaryNavigationFragment as SandboxMainFragment
        main.binding.executePendingBindings()
        main.binding.checkoutButton.performClick()
        idle()

        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $screen", screen is SandboxButtonsFragment)
        val binding = (screen as SandboxButtonsFragment).binding
        binding.button.performClick()
        val sample = (binding.button.parent as ViewGroup).getChildAt(1)
        assertFalse(sample.isEnabled)
        assertTrue(binding.button.isEnabled)
    }
}
