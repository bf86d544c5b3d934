/*
 * Builds HintBubble views with the UI kit theme and checks which parts show, where the arrow lands
 * after layout, and immediate dismissal. The bubble inflates through data binding, so the kit's
 * binder mapper is added before each test; without it the kit layouts could not be bound. The
 * arrow test places the bubbles in a real activity window and idles the main looper, because
 * layout runs as posted work.
 */
package hint

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import app.ui.text.TextResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/**
 * The hint bubble built on its view_hint binding: which parts show, where its arrow goes, and how
 * it dismisses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HintBubbleTest {

    /**
     * The bubble is inflated with this context, so its layout resolves attributes against the UI
     * kit theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Profi_UiKit)

    /** The UI kit module's mapper, as the app mapper (not in the build yet) would add it. */
    @Before
    fun registerKitLayouts() {
        // Reflection reaches DataBindingUtil's private static mapper. addMapper appends the kit
        // module's generated mapper so bindings for its layouts can be found.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(com.ixtafen.core.ui.DataBinderMapperImpl())
    }

    /**
     * Only the title and side vary between tests. The message stays a fixed text, which the first
     * test checks.
     */
    private fun bubble(title: TextResource, shownBelow: Boolean = false) = HintBubble(
        context,
        title = title,
        message = TextResource.text("Swipe left to pay"),
        shownBelow = shownBelow,
    )

    /**
     * Runs the tasks queued on the main looper, such as layout passes posted after setContentView.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anEmptyTitleIsHiddenAndButtonsShowOnlyOnceSet() {
        val bubble = bubble(TextResource.empty())

        assertEquals(View.GONE, bubble.findViewById<TextView>(R.id.hint_title)!!.visibility)
        assertEquals("Swipe left to pay", bubble.findViewById<TextView>(R.id.hint_body)!!.text.toString())
        // No left hint has been set, so the left button stays hidden. Setting the right hint below
        // shows only the right button.
        assertEquals(View.GONE, bubble.findViewById<Button>(R.id.left_hint_button)!!.visibility)

        var clicks = 0
        bubble.setRightHint(TextResource.text("Got it")) { clicks++ }
        val right = bubble.findViewById<Button>(R.id.right_hint_button)!!
        assertEquals(View.VISIBLE, right.visibility)
        assertEquals("Got it", right.text.toString())
        // performClick runs the lambda passed to setRightHint, so clicks goes from 0 to 1.
        right.performClick()
        assertEquals(1, clicks)
        assertEquals(View.GONE, bubble.findViewById<Button>(R.id.left_hint_button)!!.visibility)

        val titled = bubble(TextResource.text("New"))
        assertEquals(View.VISIBLE, titled.findViewById<TextView>(R.id.hint_title)!!.visibility)
    }

    @Test
    fun theArrowGoesAboveTheBubbleWhenShownBelowItsAnchorElseUnderIt() {
        val below = bubble(TextResource.empty(), shownBelow = true)
        val above = bubble(TextResource.empty(), shownBelow = false)
        // The arrow is added once the bubble is laid out in a window.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(
            android.widget.LinearLayout(context).apply { addView(below); addView(above) })
        idle()

        // Shown below its anchor, the arrow comes first and the bubble container sits at index 1.
        // Shown above, the container comes first and the arrow follows as the second of two
        // children.
        assertEquals(R.id.bubble_container, below.getChildAt(1).id)
        assertEquals(R.id.bubble_container, above.getChildAt(0).id)
        assertEquals(2, above.childCount)
    }

    @Test
    fun dismissingWithoutAnimateHidesAtOnceAndRunsTheCallback() {
        val bubble = bubble(TextResource.text("New"))
        var dismissed = false

        // With animate false, the bubble hides and the callback runs synchronously, so no looper
        // idling is needed before the asserts.
        bubble.dismiss({ dismissed = true }, animate = false)

        assertEquals(View.GONE, bubble.visibility)
        assertTrue(dismissed)
    }
}
