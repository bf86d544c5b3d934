/*
 * Helpers that keep a fragment adapter set on a ViewPager2 only while the pager is attached to a
 * window, and that create the per-view adapter delegate for a fragment.
 */
package com.ixtafen.core.arch

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.properties.ReadOnlyProperty

fun BaseFragmentAdapter.bindAdapter(viewPager: ViewPager2) {
    // An attached pager gets the adapter at once; otherwise it is set on attach, and on the first
    // detach it is cleared and the listener removes itself.
    if (ViewCompat.isAttachedToWindow(viewPager)) {
        viewPager.adapter = this
    } else {
        viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                viewPager.removeOnAttachStateChangeListener(this)
                viewPager.adapter = null
            }

            override fun onViewAttachedToWindow(v: View) {
                viewPager.adapter = this@bindAdapter
            }
        })
    }
    // A pager that is still detached has its adapter cleared right away, while an attached one
    // gets a listener that clears the adapter on its first detach.
    if (!ViewCompat.isAttachedToWindow(viewPager)) {
        viewPager.adapter = null
    } else {
        viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                viewPager.removeOnAttachStateChangeListener(this)
                viewPager.adapter = null
            }
        })
    }
}

fun <T : BaseFragmentAdapter> BaseFragment<*, *>.createAdapterDelegate(
    builder: () -> T
): ReadOnlyProperty<BaseFragment<*, *>, T> {
    // Used with by in a fragment, for example val adapter by createAdapterDelegate {
    // SomeAdapter(this) }.
    return FragmentAdapterProviderDelegate(this, builder)
}
