package viewmodel

import app.databinding.BR
import app.menu2.DiffItem
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.disposables.CompositeDisposable

/**
 * The news feed list of the home screen (its bottom sheet): the items shown, the scroll position
 * kept across rebinds, a one-shot smooth scroll to the top, and [visibilityListener], told whether
 * the feed has nothing to show.
 */
abstract class BaseFeedViewModel : BaseViewModel<Any>() {

    /** The feed's loads and polling; cleared on each new load and when the view model goes. */
    protected val disposables = CompositeDisposable()

    /** Told `true` when the feed is empty (or failed to load), `false` when it has items. */
    var visibilityListener: ((Boolean) -> Unit)? = null

    var items: List<DiffItem> by bindField(emptyList(), BR.items)
        private set

    var scrollPosition: Int by bindField(0, BR.scrollPosition)
        private set

    private var scrollToTop: Boolean by bindField(false, BR.scrollToTop)

    /** Remembers the list's vertical scroll offset, so a rebound list starts where it was. */
    val onScrollPositionChanged: (Int, Int) -> Unit = { _, y -> scrollPosition = y }

    /** Whether the list should scroll smoothly to its top on this bind. */
    fun shouldScrollToTop(): Boolean = scrollToTop

    protected fun setNewsFeedSmoothScrollTop(scroll: Boolean) {
        scrollToTop = scroll
    }

    /** Shows [newItems]; [onItemsChanged] follows when they differ from the ones shown. */
    @JvmName("showItems")
    protected fun setItems(newItems: List<DiffItem>) {
        val changed = newItems != items
        items = newItems
        if (changed) onItemsChanged(newItems)
    }

    protected open fun onItemsChanged(items: List<DiffItem>) = Unit

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
