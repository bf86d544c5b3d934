package com.ixtafen.core.ui.toolbars

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun TabLayout.attachTabLayout(viewPager2: ViewPager2){
    // Titles are looked up from the pager adapter each time a tab is configured.
    TabLayoutMediator(this, viewPager2, { tab, position -> bindTabTitle(viewPager2, tab, position) }).apply {
        // Waits until the pager is attached before calling attach(), removing the one-shot listener
        // once it fires.
        if (ViewCompat.isAttachedToWindow(viewPager2)) {
            attach()
        } else {
            viewPager2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {


                override fun onViewAttachedToWindow(v: View) {
                    viewPager2.removeOnAttachStateChangeListener(this)
                    attach()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        // When the pager is not attached, detach() runs immediately; otherwise it waits for the first
        // detach and removes its listener then.
        if (!ViewCompat.isAttachedToWindow(viewPager2)) {
            detach()
        } else {
            viewPager2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    viewPager2.removeOnAttachStateChangeListener(this)
                    detach()
                }
            })
        }
    }
}

private fun bindTabTitle(viewPager2: ViewPager2, tab: TabLayout.Tab, position: Int) {
    val adapter = viewPager2.adapter
    // Adapters that do not implement TabTitleProvider give a null title.
    val provider = adapter as? TabTitleProvider
    tab.setText(provider?.getPageTitle(position))
}
