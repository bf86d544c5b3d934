/*
 * Inflates a tab toolbar layout into this constraint layout and exposes its TabLayout. Assigning a
 * ViewPager links the tabs to that pager.
 */
package com.ixtafen.core.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import coreui.R
import app.extensions.getLayoutInflater

open class TabLayoutWrapperView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(ctx, attrs) {
	val tabLayout: TabLayout

	var viewPager: ViewPager? = null
		set(value) {
			field = value
			tabLayout.setupWithViewPager(value)
		}

	init {
		ctx.getLayoutInflater().inflate(R.layout.toolbar_tab, this, true)

		// The !! throws if the inflated layout has no view with this id.
		tabLayout = findViewById(R.id.toolbar_tab_layout)!!
		findViewById<View>(R.id.tab_layout_background)
		findViewById<View>(R.id.tab_layout_divider)

		// A null ripple color turns off the touch ripple on the tabs.
		tabLayout.setTabRippleColor(null)
	}
}
