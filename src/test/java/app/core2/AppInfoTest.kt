/*
 * Checks AppInfo's derived flags after configure: a staging build counts as a staging release, and
 * as a release, only when it is not debuggable. The display metrics passed in come back as the
 * screen size. configure is called twice in one test, and the second call's flags replace the
 * first's.
 */
package app.core2

import android.app.Application
import android.util.DisplayMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInfoTest {

    private fun configure(debuggable: Boolean, staging: Boolean) {
        // Only width and height are set, and the test reads the width back as 1080.
        val metrics = DisplayMetrics().apply { widthPixels = 1080; heightPixels = 1920 }
        AppInfo.configure("id", "1.0", 1, "App", "service", debuggable, staging, metrics)
    }

    @Test
    fun stagingReleaseOnlyWhenStagingAndNotDebuggable() {
        configure(debuggable = false, staging = true)
        assertTrue(AppInfo.isStagingRelease)
        assertTrue(AppInfo.isRelease)
        configure(debuggable = true, staging = true)
        assertFalse(AppInfo.isStagingRelease)
        assertFalse(AppInfo.isRelease)
        assertEquals(1080, AppInfo.screenWidth)
    }
}
