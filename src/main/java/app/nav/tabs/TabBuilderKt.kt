/*
 * Extension setters on TabBuilder that cast the receiver to TabBuilderImpl and store the value
 * there.
 */
package app.nav.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The cast throws ClassCastException for any TabBuilder that is not a TabBuilderImpl.
 */
fun TabBuilder.setVisibleWhen(block: () -> Boolean) {
    (this as TabBuilderImpl).visibleWhen = block
}

/**
 * The listener takes the TabItem as its receiver, so it runs with the clicked item as this.
 */
fun TabBuilder.withClickListener(listener: TabItem.() -> Unit) {
    (this as TabBuilderImpl).onClickListener = listener
}

inline fun TabBuilder.setIconRes(@DrawableRes iconRes: Int) = (this as TabBuilderImpl).setIconRes(iconRes)

inline fun TabBuilder.setNameRes(@StringRes nameRes: Int) = (this as TabBuilderImpl).setNameRes(nameRes)

inline fun TabBuilder.setTab(tab: NavTab) {
    (this as TabBuilderImpl).tab = tab
}
