/*
 * A toolbar view that inflates its data-bound layout into itself and forwards clicks on three
 * buttons to callbacks set by the owner. A click does nothing while its callback is null. The
 * title is set through the binding. Hiding the close button makes it GONE and rebuilds the
 * horizontal constraints: the side buttons are pinned to the parent edges and the title is
 * centered between them.
 */
package com.ixtafen.shoppinglist.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.databinding2.ActionBarBinding
import app.extensions.dpToPx
import app.extensions.getLayoutInflater
import app.binding.ShoppingListConstants
import app.binding.ViewIds

class ShoppingListContentToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout, and
     * applyConstraints can address them by id.
     */
    private val binding: ActionBarBinding = DataBindingUtil.inflate(context.getLayoutInflater(), ShoppingListConstants.contentToolbar, this, true)

    var onMoreClick: (() -> Unit)? = null
    var onMenuClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    /**
     * This starts as true, so a first call with true changes nothing.
     */
    private var closeButtonVisible = true

    fun setTitle(title: String) {
        binding.setTitle(title)
    }

    init {
        binding.backButton.setOnClickListener {
            onMoreClick?.invoke()
        }
        binding.menuButton.setOnClickListener {
            onMenuClick?.invoke()
        }
        binding.closeButton.setOnClickListener {
            onCloseClick?.invoke()
        }
    }

    fun setCloseButtonVisible(visible: Boolean) {
        // Repeating the current value returns early, so the constraints are not rebuilt again.
        if (closeButtonVisible == visible) return
        closeButtonVisible = visible
        binding.closeButton.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE
        // Constraints are rebuilt only when hiding. Showing the button only changes its
        // visibility.
        if (!closeButtonVisible) applyConstraints()
    }

    // pins the side buttons to the parent and centers the title between them
    private fun applyConstraints() {
        ConstraintSet().also {
            // Cloning copies the children's current constraints, so only the ones cleared below
            // change.
            it.clone(this)
            it.clear(ViewIds.startButton, ConstraintSet.START)
            it.clear(ViewIds.endButton, ConstraintSet.START)
            it.clear(ViewIds.title, ConstraintSet.START)
            it.clear(ViewIds.title, ConstraintSet.END)
            // 8 dp is converted with dpToPx and truncated to Int. For example, at a density of 2
            // the margin is 16 px.
            val margin = dpToPx(8).toInt()
            it.connect(ViewIds.startButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
            it.connect(ViewIds.endButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
            it.connect(ViewIds.title, ConstraintSet.START, ViewIds.startButton, ConstraintSet.END)
            it.connect(ViewIds.title, ConstraintSet.END, ViewIds.endButton, ConstraintSet.START)
            // A bias of 0.5 splits the free space evenly, so the title sits midway between the two
            // buttons.
            it.setHorizontalBias(ViewIds.title, 0.5f)
        }.applyTo(this)
    }
}
