package com.ixtafen.auth.presentation.scanner

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.DashboardNavigation
import app.navigation3.ExtendedNavDirectionsArgs
import app.navigation3.withArgs
import app.scanner.ui.R as ScannerR
import com.ixtafen.core.arch.ResultBundleKeys
import mock.scanner.MockScannerProvider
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
import java.time.Duration
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.auth.LoginFragment
import ro.quarevio.store.splash.SplashActivity
import scanner.BaseScannerFragment

/**
 * The sign-in scanner in the signed-out app: from the login screen (the start's first screen) the
 * sign-in graph, entered the way the login screen enters it, opens on the scanner (injected from the
 * app's graph, bound through the auth module's mapper) with the app's scanner in its container. (No
 * code of the program asks for the scanner as the graph's start: the test names it.) A code scanned
 * with the mock scanner becomes the login screen's "scanned_code_result" (ScanResultRouter) and the
 * scanner closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class AuthScannerScreenTest {

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun aCodeScannedOnTheSignInScannerBecomesTheLoginScreensResult() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash))
            .setup().get() as FragmentActivity
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is LoginFragment)

        ShadowChoreographer.setPaused(true)
        // The login screen's route into the sign-in graph (SplashViewModel.navigateWithAuthConfig: the
        // splash's NavGraphRouter, the toAuthFeature action with the graph's start screen as argument),
        // with the scanner as that start.
        (activity as SplashActivity).navGraphRouter.navigate(
            DashboardNavigation.factory.createAuthDirections()
                .withArgs(ExtendedNavDirectionsArgs(startDestination = R.id.authScannerFragment)),
        )
        frames()
        // AuthScannerFragment is internal to the program's module: seen here through its base.
        val scanner = navHost.childFragmentManager.primaryNavigationFragment as BaseScannerFragment<*, *>
        assertEquals("com.ixtafen.auth.presentation.scanner.AuthScannerFragment", scanner.javaClass.name)
        val container = scanner.requireView().findViewById<ViewGroup>(R.id.authScannerContainer)!!
        assertEquals(1, container.childCount)

        scanner.viewModel.switchScanner(MockScannerProvider)
        frames()
        container.findViewById<EditText>(ScannerR.id.mock_scanner_input)!!.setText("SIGN-IN-4711")
        container.findViewById<View>(ScannerR.id.mock_qr)!!.performClick()
        frames()

        assertEquals(R.id.loginFragment, navHost.navController.currentDestination!!.id)
        val result = navHost.navController.currentBackStackEntry!!.savedStateHandle.get<Bundle>("scanned_code_result")!!
        assertEquals("SIGN-IN-4711", result.getString(ResultBundleKeys.DATA))
        assertEquals(R.id.authScannerFragment, result.getInt(ResultBundleKeys.REQUEST_CODE))
    }
}
