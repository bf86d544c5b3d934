/*
 * Exercises the popup menu under Robolectric: MenuAdapter's choice of row type for each item
 * class, the data-binding rows for text and check box items, the end-drawable helper, and a shown
 * PopupMenu's listener, dismiss and toggle callbacks. Rows are inflated from the app's layouts in
 * a real activity and bound by hand with executePendingBindings. The popup tests put a FrameLayout
 * into the activity and find the window through Robolectric's latest-popup shadow. Item callbacks
 * append to a list, so each assertion checks both which callbacks ran and in what order.
 */
package app.popup

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOverlay
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding3.CheckBoxBindingImpl
import app.binding3.TextActionBinding
import app.databinding.BR
import app.menu2.DiffItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ui.widgets.setEndDrawable

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PopupMenuTest {

    /**
     * One started activity per test instance supplies the context for inflation and string lookup,
     * and hosts the popup windows.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Inflates without a parent so each binding gets a bare root view that can be cast and
     * inspected.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, null, false)

    @Test
    fun adapterPicksRowTypeBySubclassBeforeBaseClass() {
        val adapter = MenuAdapter()
        val items = listOf(ActionItem(), ToggleItem(), CheckItem(), SwitchItem(), TitledToggleItem(),
            ValueItem(), GroupItem(), ButtonItem(android.R.string.ok, 0, onClick = {}))
        adapter.submitList(items)
        // Each of the eight item classes must get its own view type, equal to its position in the
        // list: 0 for ActionItem through 7 for ButtonItem.
        assertEquals((0..7).toList(), items.indices.map { adapter.getItemViewType(it) })

        val other = MenuAdapter()
        // An item of a class the adapter doesn't know: getItemViewType must throw
        // IllegalArgumentException rather than fall back to some type.
        other.submitList(listOf(object : DiffItem {
            override fun isSameItemAs(other: DiffItem) = false
            override fun hasSameContentAs(other: DiffItem) = false
        }))
        val error = runCatching { other.getItemViewType(0) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun actionRowShowsItsTextAndRunsClickBeforeTheDismissAction() {
        val binding = TextActionBinding(object : DataBindingComponent {}, inflate(R.layout.popup_menu_text_item))
        val calls = mutableListOf<String>()
        val item = ActionItem().apply {
            value = android.R.string.ok
            onClick = { calls += "click" }
            action = { calls += "dismiss" }
        }
        // setVariable returns false for items and true for viewModel, which shows that this row
        // binds only the viewModel variable.
        assertFalse(binding.setVariable(BR.items, item))
        assertTrue(binding.setVariable(BR.viewModel, item))
        // Bindings are applied lazily. Executing them now fills in the text before it is read.
        binding.executePendingBindings()

        val text = binding.root as TextView
        assertEquals(activity.getString(android.R.string.ok), text.text.toString())
        // One click must run onClick first and then action.
        text.performClick()
        assertEquals(listOf("click", "dismiss"), calls)
    }

    @Test
    fun checkBoxRowMirrorsTheItemState() {
        // Built without a binding component. The checked state, the enabled state and the label
        // all have to come from the item.
        val binding = CheckBoxBindingImpl(null, inflate(R.layout.popup_menu_checkbox_item))
        binding.setViewModel(CheckItem().apply { value = android.R.string.cancel; checked = true; enabled = false })
        binding.executePendingBindings()

        val box = binding.root as CheckBox
        assertTrue(box.isChecked)
        assertFalse(box.isEnabled)
        assertEquals(activity.getString(android.R.string.cancel), box.text.toString())

        // A row bound before its item arrives shows no text.
        val empty = CheckBoxBindingImpl(null, inflate(R.layout.popup_menu_checkbox_item))
        // With no view model set, the text binding resolves to an empty string instead of failing.
        empty.executePendingBindings()
        assertEquals("", (empty.root as CheckBox).text.toString())
    }

    @Test
    fun endDrawableIsSetOnlyForAResource() {
        val text = TextView(activity)
        setEndDrawable(text, null)
        // Index 2 of the relative compound drawables is the end position. A null resource leaves
        // it empty, and a drawable id fills it.
        assertNull(text.compoundDrawablesRelative[2])
        setEndDrawable(text, R.drawable.ic_popup_menu_check)
        assertNotNull(text.compoundDrawablesRelative[2])
    }

    @Test
    fun showTellsTheListenerAndAnItemActionDismissesThePopup() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = mutableListOf<String>()
        val listener = object : PopupListener {
            override fun onShown() { events += "shown" }
            override fun onDismissed() { events += "dismissed" }
        }
        val item = ValueItem()
        val menu = PopupMenu(container, listener, listOf(item))

        // show must call onShown and give the item a dismiss action. Invoking that action must
        // close the popup and call onDismissed.
        menu.show(container)
        assertEquals(listOf("shown"), events)
        assertNotNull(item.action)
        item.action!!.invoke()
        assertEquals(listOf("shown", "dismissed"), events)

        // Closed another way (a tap outside it, back), the popup takes its dim away too.
        menu.show(container)
        // Dismisses the window directly rather than through an item action.
        shadowOf(activity.application).latestPopupWindow.dismiss()
        // ViewOverlay.isEmpty is hidden, so it is called by reflection. A true result means the
        // dim added to the container's overlay was removed along with the window.
        assertEquals(true, ViewOverlay::class.java.getDeclaredMethod("isEmpty").apply { isAccessible = true }.invoke(container.overlay))
    }

    @Test
    fun tappingACheckRowOrASwitchInAGroupReportsTheNewState() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val toggles = mutableListOf<String>()
        val check = CheckItem().apply { value = android.R.string.ok; enabled = true; onToggle = { toggles += "check $it" } }
        val switch = SwitchItem().apply { value = android.R.string.cancel; enabled = true; onToggle = { toggles += "switch $it" } }
        // The switch sits inside a GroupItem, so this also covers toggles from nested rows. No
        // listener is passed this time.
        PopupMenu(container, null, listOf(check, GroupItem().apply { items = listOf(switch) })).show(container)
        // Idling the main looper lets the popup's list lay out its rows before their views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()

        val content = shadowOf(activity.application).latestPopupWindow.contentView
        for (text in listOf(android.R.string.ok, android.R.string.cancel)) {
            val views = ArrayList<View>()
            content.findViewsWithText(views, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
            // Each label must match exactly one view; single() fails if a row is missing or
            // appears twice.
            views.single().performClick()
        }
        // Each tap reports the toggled state, true for both, in the order of the taps.
        assertEquals(listOf("check true", "switch true"), toggles)
    }
}
