/*
 * Builds a ToolbarView in a themed Robolectric activity and checks its buttons and texts through
 * their ids. Assigning onBackAction or onCloseAction installs the click handler and shows the
 * matching button, and assigning null reverses both. The title ignores an empty string, while the
 * subtitle hides on one.
 */
package com.ixtafen.core.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtafen.core.ui.toolbars.ToolbarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolbarViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply {
        setTheme(R.style.Theme_Profi_UiKit)
    }

    /**
     * A new view for each call, so no state carries over from one test to another.
     */
    private fun toolbar() = ToolbarView(activity)

    @Test
    fun backAndCloseButtonsShowWithTheirActionAndInvokeIt() {
        val toolbar = toolbar()
        val back = toolbar.findViewById<ImageView>(R.id.toolbar_back_button)!!
        val close = toolbar.findViewById<ImageView>(R.id.toolbar_close_button)!!
        // With no actions set, both buttons start INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, back.visibility)
        assertEquals(View.INVISIBLE, close.visibility)

        var backs = 0
        var closes = 0
        toolbar.onBackAction = { backs++ }
        toolbar.onCloseAction = { closes++ }
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.VISIBLE, close.visibility)
        // Each click runs its lambda once: one back click and two close clicks give counts of 1
        // and 2.
        back.performClick()
        close.performClick()
        close.performClick()
        assertEquals(1, backs)
        assertEquals(2, closes)

        // Clearing an action hides its button but keeps its space.
        toolbar.onBackAction = null
        toolbar.onCloseAction = null
        assertEquals(View.INVISIBLE, back.visibility)
        assertEquals(View.INVISIBLE, close.visibility)
    }

    @Test
    fun emptyTitleKeepsTheShownTextAndEmptySubtitleCollapses() {
        val toolbar = toolbar()
        val title = toolbar.findViewById<TextView>(R.id.toolbar_title)!!
        val subtitle = toolbar.findViewById<TextView>(R.id.toolbar_subtitle)!!

        toolbar.toolbarTitle = "Offers"
        assertEquals("Offers", title.text.toString())
        // An empty title is ignored, so Offers stays shown.
        toolbar.toolbarTitle = ""
        assertEquals("Offers", title.text.toString())

        toolbar.toolbarSubtitle = "Week 12"
        assertEquals(View.VISIBLE, subtitle.visibility)
        // An empty subtitle becomes GONE and gives up its space, unlike the buttons, which only
        // turn INVISIBLE.
        toolbar.toolbarSubtitle = ""
        assertEquals(View.GONE, subtitle.visibility)
    }
}
