package com.ixtafen.sandbox

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment
import com.ixtafen.sandbox.screens.main.SandboxMainFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.TimeUnit.MILLISECONDS
import ro.quarevio.store.R

/** The sandbox route tests' way in: the launcher's start, the sandbox graph, its developer settings. */
internal object SandboxRoute {

    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(50, MILLISECONDS) }

    /** Starts the launcher, enters the sandbox graph and presses the developer settings' sandbox button. */
    fun openMain(): NavHostFragment {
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
        return host
    }

    /** From the sandbox main screen, presses the [button] it names and gives the screen that opens. */
    fun openFromMain(button: (SandboxMainFragment) -> View): Fragment? {
        val host = openMain()
        val main = host.childFragmentManager.primaryNavigationFragment as SandboxMainFragment
        main.binding.executePendingBindings()
        button(main).performClick()
        idle()
        return host.childFragmentManager.primaryNavigationFragment
    }
}
