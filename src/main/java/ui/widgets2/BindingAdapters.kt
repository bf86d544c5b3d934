/*
 * Extension helpers for views. They fade or lift views with an animation fallback, set up a
 * horizontal snapping pager that reports its page, and swap illustration content inside a
 * FrameLayout. They also turn a ScrollView's scroll position into progress on a StepState.
 * bindScroller sends both scroll events and its first layout through updateScrollState, which
 * recomputes progress and then notifies the WizardScroller.
 */
package ui.widgets2

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding4.ItemActionBinding
import app.binding4.LottieLayoutBinding
import app.extensions.getLayoutInflater
import app.extensions.isAnimationEnabled
import app.menu2.DiffItem
import app.recycler.position
import app.recycler.setItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap

fun View.setAlphaAnimated(alpha: Float) {
    // When animations are enabled, the change runs over 500 ms. Otherwise the value is set at
    // once, so the final state is the same either way.
    if (context.isAnimationEnabled) animate().alpha(alpha).setDuration(500L).start()
    else setAlpha(alpha)
}

fun View.setTranslationZAnimated(translationZ: Float) {
    if (context.isAnimationEnabled) animate().translationZ(translationZ).setDuration(500L).start()
    else setTranslationZ(translationZ)
}



fun RecyclerView.bindPager(
    items: List<DiffItem>,
    flex: Boolean,
    onPageChanged: (Int) -> Unit
) {
    // When flex is true, this uses a horizontal LinearLayoutManager. When false, it uses a Flexbox
    // row that never wraps, so items lie in one horizontal line in both cases.
    layoutManager =
        if (flex)
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        else
            FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.NOWRAP
            }
    attach(items, onPageChanged)
}

fun FrameLayout.showIllustration(illustration: Illustration) {
    // Clearing first keeps exactly one illustration child in the frame.
    removeAllViews()
    val li = context.getLayoutInflater()
    when (illustration) {
        is Illustration.DrawableIllustration -> {
            addView(
                ItemActionBinding.inflate(li, this, false).apply {
                    setViewModel(illustration)
                    // Applying bindings immediately means the view is added with its bound values
                    // already set.
                    executePendingBindings()
                }.root,
                FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = illustration.gravity
                }
            )
        }
        is Illustration.LottieIllustration -> {
            addView(
                LottieLayoutBinding.inflate(li, this, false).apply {
                    setViewModel(illustration)
                    executePendingBindings()
                }.root,
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
        }
    }
}

fun RecyclerView.attach(items: List<DiffItem>, onPageChanged: (Int) -> Unit) {
    // PagerSnapHelper installs itself as the fling listener, and attaching a new helper while one
    // is already set throws. This check keeps repeated binds safe.
    if (onFlingListener == null)
        PagerSnapHelper().attachToRecyclerView(this)
    setItems(this, items)

    // Reports the page of the layout manager on every scroll
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // This reports on every scroll callback, so the same page can be reported many times
            // in a row. A negative value, including the -1 used when no layout manager is set, is
            // never reported.
            val vp = layoutManager?.position ?: -1
            if (vp >= 0) onPageChanged(vp)
        }
    }

    // Start listening now, or as soon as the view gets attached
    if (ViewCompat.isAttachedToWindow(this)) {
        addOnScrollListener(scrollListener)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // This is a one-shot listener: it removes itself so later re-attachments do not
                // add the scroll listener again.
                v.removeOnAttachStateChangeListener(this)
                addOnScrollListener(scrollListener)
            }
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

    //never listen for offscreen views
    if (!ViewCompat.isAttachedToWindow(this)) {
        removeOnScrollListener(scrollListener)
    }
    run {
        // Page reporting stops at the first detach and stays off after a later attach, unless
        // attach is called again.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                removeOnScrollListener(scrollListener)
            }
            override fun onViewAttachedToWindow(v: View) = Unit
        })
    }
}

fun ScrollView.bindScroller(
    scroller: WizardScroller,
    scrollableContent: StepState,
) {
    // Our one child
    val child = getChildAt(0)

    // Track scrolling
    setOnScrollChangeListener(
        fun(view: View, sx: Int, sy: Int, obsx: Int, obsy: Int) {
            onScrollChanged(child, this, scrollableContent, scroller, view, sx, sy, obsx, obsy)
        },
    )
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Runs once after the first layout, when heights are known, to set the initial state.
            // Later size changes are not picked up until the next scroll.
            view.removeOnLayoutChangeListener(this)
            refreshScroll(child, this@bindScroller, scrollableContent, scroller)
        }
    })
}

private fun onScrollChanged(
    child: View,
    scrollView: ScrollView,
    sca: StepState,
    listener: WizardScroller,
    view: View,
    sx: Int, sy: Int,
    obsx: Int, obsy: Int,
): Unit = updateScrollState(child, scrollView, sca, listener)

/**
 * Progress is scrollY / (childHeight - viewHeight). For example, a 1500 px child in a 1000 px view
 * scrolled to 250 gives 0.5. A child that fits is marked not scrollable with progress 0, which
 * also avoids dividing by zero.
 */
private fun updateScrollState(child: View, scrollView: ScrollView, sca: StepState, listener: WizardScroller) {
    val cy = child.height.toFloat()
    val sy = scrollView.height.toFloat()
    sca.progress =
        if (cy <= sy) {
            sca.isScrollable = false
            0f
        } else {
            sca.isScrollable = true
            scrollView.scrollY / (cy - sy)
        }
    // The listener is notified on every update, even when nothing changed.
    listener.onScroll(sca)
}

fun refreshScroll(
    child: View,
    scrollView: ScrollView,
    sca: StepState,
    listener: WizardScroller,
) = updateScrollState(child, scrollView, sca, listener)

fun scrollToPage(recyclerView: RecyclerView, page: Int) {
    // Page 0 or below leaves the current position untouched.
    if (page > 0) recyclerView.scrollToPosition(page)
}

fun ScrollView.resetScroll(force: Boolean) {
    // Jumps to the top only when forced; otherwise the scroll position is kept.
    if (force) scrollTo(0, 0)
}
