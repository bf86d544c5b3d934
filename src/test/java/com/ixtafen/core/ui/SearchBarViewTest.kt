/*
 * Exercises SearchBarView through its inner views, the delete_input clear icon and the input_field
 * EditText. Setting searchInput updates the clear icon's visibility and reports to
 * textChangeListener. onEditorActionListener gets the text for the search IME action only.
 */
package com.ixtafen.core.ui

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchBarViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply {
        setTheme(R.style.Theme_Profi_UiKit)
    }

    @Test
    fun clearIconShowsOnlyWithTextAndClearsIt() {
        val view = SearchBarView(activity)
        val delete = view.findViewById<ImageView>(R.id.delete_input)!!
        val changes = mutableListOf<String>()
        view.textChangeListener = { changes += it }
        assertEquals(View.GONE, delete.visibility)

        // Setting searchInput from code also reaches textChangeListener, which gives the first
        // entry, milk.
        view.searchInput = "milk"
        assertEquals(View.VISIBLE, delete.visibility)
        // Clearing empties the field, hides the icon again and reports the empty string as the
        // second change.
        delete.performClick()
        assertEquals("", view.searchInput)
        assertEquals(View.GONE, delete.visibility)
        assertEquals(listOf("milk", ""), changes)
    }

    @Test
    fun onlyTheConfiguredImeActionSubmitsTheText() {
        val view = SearchBarView(activity)
        val input = view.findViewById<EditText>(R.id.input_field)!!
        val submitted = mutableListOf<String>()
        view.onEditorActionListener = { submitted += it }
        view.searchInput = "bread"

        // DONE is ignored and SEARCH submits, so bread is recorded once.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("bread"), submitted)
    }
}
