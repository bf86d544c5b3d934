/*
 * Styled button entry whose resources and click handler are fixed at construction; performClick
 * runs that handler, then the shared action.
 */
package app.popup

import android.content.res.ColorStateList
import app.menu2.DiffItem

class ButtonItem(
    val title: Int,
    val textAppearance: Int,
    val textColor: Int = 0,
    val paddingVertical: Int = 0,
    val paddingHorizontal: Int = 0,
    val drawableStart: Int = 0,
    val drawableTint: ColorStateList? = null,
    private val onClick: (BaseItem) -> Unit,
) : BaseItem() {
    /**
     * The handler runs first, before action dismisses the popup, so it still sees the open menu.
     */
    fun performClick() {
        onClick(this)
        action?.invoke()
    }
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ActionItem && title == other.value
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ActionItem && title == other.value
    }
}
