/*
 * Drives BaseActivity's permission request under Robolectric. Each test builds a TestActivity,
 * subscribes to the result of requestPermissions2, and then calls onRequestPermissionsResult by
 * hand to deliver grants. The subscription must exist before that call, so the request always
 * comes first. Code 321 is the code these tests treat as the request's own.
 */
package com.ixtafen.core.arch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import app.permission.Permission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A permission request resolves with the results of its own request code only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseActivityPermissionTest {

    /**
     * The theme is set before super.onCreate, so the base class's onCreate already runs with an
     * AppCompat theme.
     */
    class TestActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(ro.quarevio.store.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    private val camera = Manifest.permission.CAMERA
    private val location = Manifest.permission.ACCESS_FINE_LOCATION

    @Test
    fun resultsPairEachPermissionWithItsGrant() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // test() subscribes a TestObserver now, so the result delivered below is recorded.
        val result = activity.requestPermissions2(arrayOf(camera, location)).test()

        // Grants pair with permission names by index: camera gets GRANTED and location gets
        // DENIED, which gives the two Permission values asserted below.
        activity.onRequestPermissionsResult(
            321,
            arrayOf(camera, location),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )

        result.assertValue(setOf(Permission(camera, true), Permission(location, false)))
    }

    @Test
    fun resultsOfOtherRequestCodesAreIgnored() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val result = activity.requestPermissions2(arrayOf(camera)).test()

        // Code 7 is not the request's code, so this result must not reach the observer.
        activity.onRequestPermissionsResult(7, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_GRANTED))
        result.assertNoValues()

        activity.onRequestPermissionsResult(321, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_DENIED))
        result.assertValue(setOf(Permission(camera, false)))
        // A count of 1 also shows that the ignored code-7 result added nothing.
        assertEquals(1, result.valueCount())
    }
}
