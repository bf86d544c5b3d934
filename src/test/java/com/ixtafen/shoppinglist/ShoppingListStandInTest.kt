package com.ixtafen.shoppinglist

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AmountItemBinding
import app.databinding2.StoreCardItemBinding
import app.databinding2.TitleBinding
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.add.ShoppingListAddItemsFragment
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import com.ixtafen.shoppinglist.content.edit.ShoppingListEditItemDialog
import com.ixtafen.shoppinglist.share.ShoppingListShareFragment
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The shopping lists against the backend stand-in, from the launcher: the more menu's item opens
 * the member's list as the stand-in holds it; an item checked and unchecked, amounts changed by
 * presses on the rows' amount switchers, an item renamed in its edit dialog, popular suggestions
 * and a name of the member's own added by their switchers (the add-items screen's search gives a
 * row for the typed name), a list created from the overview and shared — each in the stand-in's
 * state after.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class ShoppingListStandInTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp
    private lateinit var dashboard: DashboardActivity

    private fun frames() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    private fun until(done: () -> Boolean) = SignedInScreens.until { frames(); done() }
    private fun screen() = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment

    private fun get(path: String) = StandIn.call("GET", "shoppingListV2/v1/$path").second
    private fun lists() = JSONArray(get("shopping-lists")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
    private fun item(name: String): JSONObject? =
        JSONArray(get("shopping-lists/1/items")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.firstOrNull { it.getString("name") == name }

    private fun <B : ViewDataBinding> rows(list: RecyclerView, type: Class<B>): List<B> = (0 until list.childCount)
        .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }.filterIsInstance(type)

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(root: View, text: String) {
        var view = find(root, text) ?: error("no \"$text\" in ${SignedInScreens.texts(root)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        frames()
    }

    private fun texts() = SignedInScreens.texts(screen()?.view)

    private fun search(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
        else -> null
    }

    /** A touch press on an amount switcher's minus (1) or plus (2), let go before its timer repeats. */
    private fun press(switcher: View, panel: Int) {
        val view = (switcher as ViewGroup).getChildAt(panel)
        assertTrue(view.isShown)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        frames()
    }

    private fun shown(switcher: View) = ((switcher as ViewGroup).getChildAt(0) as TextView).text.toString()

    private fun amountItem(list: RecyclerView, name: String) = rows(list, AmountItemBinding::class.java).single { it.nameText.text.toString() == name }
    /** The row's amount, once the row is shown once (a changed row is shown twice while it is animated). */
    private fun amountShown(list: RecyclerView, name: String) =
        rows(list, AmountItemBinding::class.java).singleOrNull { it.nameText.text.toString() == name }?.let { shown(it.amountSwitcher) }
    private fun suggestion(list: RecyclerView, name: String) = rows(list, StoreCardItemBinding::class.java).single { it.nameText.text.toString() == name }

    @Test
    fun listsReadItemsAddedCheckedAmountsChangedAListCreatedAndShared() {
        dashboard = startDashboard(app)
        frames()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        frames()
        layout(dashboard.window.decorView)
        click(screen()!!.requireView(), app.getString(R.string.shopping_list_default_name))

        // The member's list as the stand-in holds it.
        assertTrue("content: ${texts()}", until { texts().containsAll(listOf("Weekly shopping", "Milk", "Bread")) })
        var list = (screen() as ShoppingListContentFragment).binding.itemsList

        // Checked, then (once in the bought section) unchecked.
        rows(list, AmountItemBinding::class.java).single { it.nameText.text.toString() == "Milk" }.checkBox.performClick()
        assertTrue(until { item("Milk")!!.getString("state") == "Completed" })
        assertTrue("bought: ${texts()}", until { rows(list, TitleBinding::class.java).isNotEmpty() })
        rows(list, TitleBinding::class.java).single().root.performClick()
        assertTrue(until { rows(list, AmountItemBinding::class.java).singleOrNull { it.nameText.text.toString() == "Milk" }?.checkBox?.isChecked == true })
        rows(list, AmountItemBinding::class.java).single { it.nameText.text.toString() == "Milk" }.checkBox.performClick()
        assertTrue(until { item("Milk")!!.getString("state") == "Normal" && rows(list, AmountItemBinding::class.java).count { it.nameText.text.toString() == "Milk" } == 1 })

        // Milk renamed in its edit dialog: saved, the dialog closed, the content (opened again) shows the
        // new name.
        amountItem(list, "Milk").container.performClick()
        val dialogs = { SignedInScreens.navHost(dashboard).childFragmentManager.fragments.filterIsInstance<ShoppingListEditItemDialog>() }
        assertTrue(until { dialogs().singleOrNull()?.dialog?.isShowing == true })
        val edit = dialogs().single().dialog!!.window!!.decorView
        search(edit)!!.setText("Oat milk")
        frames()
        click(edit, app.getString(R.string.shopping_list_edit_item_save))
        assertTrue("edited: ${texts()}", until { item("Oat milk") != null && dialogs().isEmpty() && texts().contains("Oat milk") })
        list = (screen() as ShoppingListContentFragment).binding.itemsList

        // An amount changed there: the item's 2 one step down by a press on its switcher's minus (a list
        // item goes no higher than 1).
        press(amountItem(list, "Oat milk").amountSwitcher, 1)
        // Bread's 1 down to 0 (a list item's least) right after, before Oat milk's update is sent: both
        // are saved. Then Bread back up to 1, on the row and on the stand-in.
        press(amountItem(list, "Bread").amountSwitcher, 1)
        assertTrue("amount: ${item("Oat milk")}", until { item("Oat milk")!!.getInt("amount") == 1 })
        assertTrue(until { amountShown(list, "Oat milk") == "1" })
        assertTrue("amount: ${item("Bread")}", until { item("Bread")!!.getInt("amount") == 0 && amountShown(list, "Bread") == "0" })
        press(amountItem(list, "Bread").amountSwitcher, 2)
        assertTrue("amount: ${item("Bread")}", until { item("Bread")!!.getInt("amount") == 1 && amountShown(list, "Bread") == "1" })
        val amountRequests = { File("target/stand-in.log").readLines().count { "/amount/" in it } }
        val amountRequestsBefore = amountRequests()

        // Two popular suggestions and a name of the member's own added by their switchers' plus.
        (screen() as ShoppingListContentFragment).binding.addFab.performClick()
        frames()
        val add = screen() as ShoppingListAddItemsFragment
        val results = add.binding.resultsList
        assertTrue("suggestions: ${texts()}", until { rows(results, StoreCardItemBinding::class.java).any { it.nameText.text.toString() == "Bananas" } })
        fun plus(name: String) {
            press(suggestion(results, name).amountSwitcher, 2)
            assertTrue(name, until { rows(results, StoreCardItemBinding::class.java).singleOrNull { it.nameText.text.toString() == name }?.let { shown(it.amountSwitcher) } == "1" })
        }
        plus("Apples")
        plus("Bananas")
        search(add.binding.searchBar)!!.setText("Oat drink")
        assertTrue("own name: ${texts()}", until { rows(results, StoreCardItemBinding::class.java).any { it.nameText.text.toString() == "Oat drink" } })
        plus("Oat drink")
        assertTrue("added: ${texts()}", texts().contains(app.getString(R.string.shopping_list_add_items_done)))
        click(add.requireView(), app.getString(R.string.shopping_list_add_items_done))
        assertTrue(until { item("Apples") != null && item("Bananas") != null && item("Oat drink") != null })
        assertTrue(item("Apples")!!.getInt("amount") == 1 && item("Bananas")!!.getInt("amount") == 1 && item("Oat drink")!!.getString("categoryName") == "Other")
        // The suggestions' amounts stayed on the add-items screen: no amount request, also once a switcher's delay is over.
        Thread.sleep(1600)
        assertEquals(amountRequestsBefore, amountRequests())

        // A list created from the overview, then shared.
        assertTrue(until { screen() is ShoppingListContentFragment && screen()!!.view != null })
        screen()!!.requireView().findViewById<View>(R.id.shopping_list_toolbar_more_button)!!.performClick()
        frames()
        val menu = shadowOf(app).latestPopupWindow!!.contentView
        layout(menu)
        click(menu, app.getString(R.string.shopping_list_menu_overview))
        val overview = SignedInScreens.navHost(dashboard).childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        assertTrue(until { overview.dialog?.window?.decorView?.let { find(it, "Weekly shopping") } != null })
        click(overview.dialog!!.window!!.decorView, app.getString(R.string.shopping_list_new_title))
        val input = ShadowDialog.getLatestDialog()!!
        search(input.window!!.decorView)!!.setText("Party")
        frames()
        click(input.window!!.decorView, app.getString(R.string.shopping_list_new_create))
        assertTrue(until { lists().any { it.getString("name") == "Party" } })

        assertTrue("content of the new list: ${texts()}", until { screen() is ShoppingListContentFragment && texts().contains("Party") })
        screen()!!.requireView().findViewById<View>(R.id.shopping_list_toolbar_menu_button)!!.performClick()
        assertTrue(until { screen() is ShoppingListShareFragment && screen()!!.view != null })
        click(screen()!!.requireView(), app.getString(R.string.shopping_list_share_button))
        assertTrue(until { lists().single { it.getString("name") == "Party" }.getString("shareType") == "Shared" })
    }
}
