/*
 * Collects a tab's settings through setters and optional lambdas, and build() returns a TabItem
 * whose properties call those lambdas each time they are read. The built item keeps reading the
 * builder's fields, so changing a lambda after build() also changes what the item reports.
 */
package app.nav.tabs

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Helper class to build a tab item.
 */
class TabBuilderImpl : TabBuilder {

    /**
     * Must be set before build(), or reading the lateinit property throws.
     */
    lateinit var tab: NavTab
    @DrawableRes
    private var iconRes: Int = 0
    @StringRes
    private var nameRes: Int = 0
    var visibleWhen: (() -> Boolean)? = null
    var labelProvider: (() -> String)? = null
    var enabledWhen: (() -> Boolean)? = null
    var drawableProvider: (() -> Drawable?)? = null
    var onClickListener: ((TabItem) -> Unit)? = null

    fun build(): TabItem {
        return object : TabItem(tab, iconRes, nameRes) {
            /**
             * Defaults when no lambda is set: no drawable, empty label, disabled, visible, and
             * clicks do nothing.
             */
            override val drawable get() = drawableProvider?.invoke()
            override val label get() = labelProvider?.invoke() ?: ""
            override val isEnabled get() = enabledWhen?.invoke() ?: false
            override val isVisible get() = visibleWhen?.invoke() ?: true
            override fun onClick() {
                onClickListener?.invoke(this)
            }
        }
    }


    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setNameRes(nameRes: Int) {
        this.nameRes = nameRes
    }
}
