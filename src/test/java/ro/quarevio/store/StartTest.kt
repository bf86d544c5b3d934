/*
 * Starts the app the way the launcher does and checks that, with no stored token, the routing
 * lands on the login fragment. The launcher activity is found by querying the package manager for
 * the MAIN/LAUNCHER intent rather than by naming a class, then built and resumed with setup(). The
 * nav host's primary fragment is read as the chosen screen. The window is then laid out at a fixed
 * size, so the text walk and the PNG both see a laid-out screen.
 */
package ro.quarevio.store

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import ro.quarevio.store.auth.LoginFragment
import java.io.File

/**
 * The start, as Android does it: ProfiApp made as the manifest names it (HostProfiApp adds what
 * Robolectric's host lacks before its onCreate), the launcher that the manifest
 * names launched and resumed, and the app's own routing choosing the first screen. Prints the
 * screen's visible texts and saves a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostProfiApp::class)
class StartTest {

    @Test
    fun startsOnTheLoginScreenWhenNobodyIsSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ProfiApp)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if the manifest declares no launcher activity, or more than one.
        // setClassName then makes the intent explicit, naming the activity that was found.
        val activityInfo = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo!!
        launcher.setClassName(app, activityInfo.name)

        // The class comes from the manifest entry. Casting it to FragmentActivity requires the
        // launcher to host fragments, which it must do because it holds the nav host.
        val activity = Robolectric.buildActivity(Class.forName(activityInfo.name).asSubclass(android.app.Activity::class.java), launcher)
            .setup().get() as androidx.fragment.app.FragmentActivity
        // Several drains let work that the splash and the navigation post from already drained
        // work also run before the screen is read.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment
        val root = activity.window.decorView
        // Measured and laid out at exactly 1080 by 1920 pixels, the same size as the bitmap below,
        // so that views have sizes and the drawing fills the picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = visibleTexts(root)
        println("Screen: ${screen?.javaClass?.name}")
        texts.forEach { println("  text: $it") }
        val picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // Makes target if it is missing. The quality value 100 is ignored for PNG, which is
        // lossless.
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The screen goes into the assertion message, so a failure shows which fragment was chosen
        // instead.
        assertTrue("screen: $screen", screen is LoginFragment)
        assertEquals(true, texts.contains(activity.getString(R.string.login_title)))
    }

    /**
     * Walks the view tree depth first in child order. A view that is not VISIBLE drops its whole
     * subtree, a group gives its children's texts, and a TextView (buttons included) with
     * non-blank text gives one entry.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
