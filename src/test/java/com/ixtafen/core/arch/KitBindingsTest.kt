/*
 * Inflates UI kit layouts with data binding in a Robolectric activity and checks what each one
 * produces. All tests share one themed activity, its inflater and an unattached FrameLayout
 * parent. The inflate helper passes attachToParent false, so the parent only supplies layout
 * params. One test compares layouts to binding classes, and one probes DataBinderMapperImpl
 * directly with tagged and untagged roots. Two more bind models and click views to check texts,
 * visibility and the callbacks the clicks reach.
 */
package com.ixtafen.core.arch

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ClickableTitleItemBinding
import app.binding3.TitleItemBinding
import app.binding3.ToolbarAnimationBindingImpl
import app.binding4.BubbleLoadBinding
import app.binding4.CardBinding
import app.binding4.DetailRowBindingImpl
import app.binding4.ItemActionBindingImpl
import app.binding4.LinearContainerBinding
import app.binding4.LottieAnimationBinding
import app.binding4.RowBinding
import app.binding4.ScrollDetailBinding
import app.binding4.SimpleCounterBindingImpl
import app.binding4.ThumbnailCardBindingImpl
import app.binding4.TitleBinding
import app.binding4.ToolbarPagerBindingImpl
import app.binding4.WebViewBinding
import app.binding4.WebViewStatusBinding
import app.bonus.inject.CardViewModel
import app.bonus.inject.DialogListener
import app.databinding.BR
import app.di2.StateSetExtended
import app.menu.MenuItem
import app.ui.text.TextResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ui.items.ActionItem
import ui.items.ItemAdapter

/**
 * The layouts of the arch and UI kit modules inflate, through DataBindingUtil and the app's binder
 * mapper, to the bindings their module mappers name; the bindings the dialogs and lists rest on show
 * their model and hand clicks back to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KitBindingsTest {

    /**
     * The kit theme is set before the inflater is taken from the activity, so theme attributes in
     * the layouts resolve against it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply {
        setTheme(R.style.Theme_Profi_UiKit)
    }
    private val inflater = LayoutInflater.from(activity)
    /**
     * Never attached to a window. It supplies LayoutParams for inflation and later hosts the
     * RecyclerView in the menu test.
     */
    private val parent = FrameLayout(activity)

    /**
     * T is chosen by the caller, so a binding of another class fails when the caller uses it as T.
     * The !! fails the test at once on a null binding.
     */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate<T>(inflater, layoutId, parent, false)!!

    @Test
    fun everyModuleLayoutInflatesToTheBindingItsMapperNames() {
        // Values are exact generated classes, several of them Impl classes, because the check
        // compares the concrete class and not a supertype.
        val expected = mapOf(
            R.layout.generic_web_view_screen to WebViewBinding::class.java,
            R.layout.generic_web_view_tab_screen to WebViewStatusBinding::class.java,
            R.layout.illustration_dialog to CardBinding::class.java,
            R.layout.list_item_loading to BubbleLoadBinding::class.java,
            R.layout.list_item_month_header to LinearContainerBinding::class.java,
            R.layout.list_item_see_more to RowBinding::class.java,
            R.layout.list_item_text to TitleBinding::class.java,
            R.layout.menu_header to SimpleCounterBindingImpl::class.java,
            R.layout.menu_item to ThumbnailCardBindingImpl::class.java,
            R.layout.snackbar_layout to DetailRowBindingImpl::class.java,
            R.layout.wizard_dialog to ToolbarPagerBindingImpl::class.java,
            R.layout.wizard_illustration_drawable to ItemActionBindingImpl::class.java,
            R.layout.wizard_illustration_lottie to LottieAnimationBinding::class.java,
            R.layout.wizard_step_item to ScrollDetailBinding::class.java,
            R.layout.animated_status_screen to ToolbarAnimationBindingImpl::class.java,
            R.layout.search_term_header_item to TitleItemBinding::class.java,
            R.layout.search_term_item to ClickableTitleItemBinding::class.java,
        )
        for ((layoutId, bindingClass) in expected) {
            val binding = inflate<ViewDataBinding>(layoutId)
            // The layout's entry name is the assertion message, so a failure names the layout that
            // mismatched.
            assertEquals(activity.resources.getResourceEntryName(layoutId), bindingClass, binding.javaClass)
        }
    }

    @Test
    fun aMapperRefusesARootWithoutTheLayoutsTagAndIgnoresLayoutsOfOtherModules() {
        // The mapper of this package, called directly rather than through DataBindingUtil.
        val mapper = DataBinderMapperImpl()
        val untagged = FrameLayout(activity)
        // A root with no tag at all is rejected with a RuntimeException carrying the exact message
        // checked below.
        try {
            mapper.getDataBinder(null, untagged, R.layout.menu_item)
            fail("an untagged root was bound")
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        // The tag names menu_header while menu_item is requested, so the mapper must refuse, and
        // its message must name the requested layout.
        val otherTag = FrameLayout(activity).apply { tag = "layout/menu_header_0" }
        try {
            mapper.getDataBinder(null, otherTag, R.layout.menu_item)
            fail("a root of another layout was bound")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("menu_item"))
        }
        // login_screen is not among this mapper's layouts, so it answers null instead of throwing,
        // even with a mismatched tag.
        assertNull(mapper.getDataBinder(null, otherTag, R.layout.login_screen))
        // getLayoutId maps a root tag back to its layout id, and a tag of a layout it does not
        // know yields 0.
        assertEquals(R.layout.wizard_dialog, mapper.getLayoutId("layout/wizard_dialog_0"))
        assertEquals(0, mapper.getLayoutId("layout/login_screen_0"))
    }

    @Test
    fun illustrationDialogShowsItsContentAndHandsItsButtonsToTheListener() {
        val calls = mutableListOf<String>()
        // As the assertions show, count supplies the icon drawable, and primary, secondary and
        // tertiary supply the title, subtitle and action button text.
        val model = CardViewModel().apply {
            content = StateSetExtended().apply {
                count = R.drawable.img_1
                primary = TextResource.text("Title")
                secondary = TextResource.text("Subtitle")
                tertiary = TextResource.text("Retry")
            }
            dialogListener = object : DialogListener {
                override fun onConfirm() { calls += "confirm" }
                override fun onDismiss() { calls += "dismiss" }
                override fun onRetry() { calls += "retry" }
            }
        }
        val binding = inflate<CardBinding>(R.layout.illustration_dialog)
        // setVariable returns true only when the binding uses that variable, so this also checks
        // that the layout declares viewModel.
        assertTrue(binding.setVariable(BR.viewModel, model))
        binding.executePendingBindings()

        assertEquals("Title", binding.titleView.text.toString())
        assertEquals("Subtitle", binding.subtitleView.text.toString())
        assertEquals("Retry", binding.actionButton.text.toString())
        assertEquals(View.VISIBLE, binding.icon.visibility)
        // No negative text: the link button is gone.
        assertEquals(View.GONE, binding.linkButton.visibility)

        // Setting quaternary fills the link button, and count 0 hides the icon. invalidateAll
        // re-evaluates every expression, so the changes show without relying on change events from
        // the model.
        model.content.quaternary = TextResource.text("Not now")
        model.content.count = 0
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.linkButton.visibility)
        assertEquals("Not now", binding.linkButton.text.toString())
        assertEquals(View.GONE, binding.icon.visibility)

        // The action button reaches onRetry and the link button reaches onDismiss. onConfirm is
        // not hit, so calls holds just these two in click order.
        binding.actionButton.performClick()
        binding.linkButton.performClick()
        assertEquals(listOf("retry", "dismiss"), calls)
    }

    @Test
    fun menuListShowsEachItemsLabelBadgeAndArrowAndRunsItsAction() {
        var opened = 0
        // The first item has a badge and a click handler; the second has a navigation arrow and no
        // handler. The checks tie showBadge to primaryImage and showNavigation to overlayImage.
        val items = listOf(
            ActionItem(MenuItem(1, R.drawable.ic_home, R.string.expandable_show_more, showBadge = true, onClickListener = { opened++ })),
            ActionItem(MenuItem(2, R.drawable.ic_more, R.string.expandable_show_less, showNavigation = true)),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ItemAdapter.create().also { it.submitList(items) }
        }
        // RecyclerView creates rows only during measure and layout, so both are run by hand with
        // exact 1080 by 1920 specs to get both rows in place.
        parent.addView(list, FrameLayout.LayoutParams(1080, 1920))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.childCount)
        // getBinding reads the binding stored on each row's root, which confirms the rows use
        // ThumbnailCardBindingImpl.
        val first = DataBindingUtil.getBinding<ThumbnailCardBindingImpl>(list.getChildAt(0))!!
        val second = DataBindingUtil.getBinding<ThumbnailCardBindingImpl>(list.getChildAt(1))!!
        assertEquals(activity.getString(R.string.expandable_show_more), first.label.text.toString())
        assertEquals(View.VISIBLE, first.primaryImage.visibility)
        assertEquals(View.GONE, first.overlayImage.visibility)
        assertEquals(View.GONE, second.primaryImage.visibility)
        assertEquals(View.VISIBLE, second.overlayImage.visibility)

        // The second row has no handler, so its click leaves opened at 1.
        first.root.performClick()
        second.root.performClick()
        assertEquals(1, opened)
    }
}
