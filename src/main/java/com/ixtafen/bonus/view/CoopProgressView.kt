package com.ixtafen.bonus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The bonus progress bar of the progress cards (list_item_bonus_progress): a horizontal
 * progress bar whose max and progress the bonus binding adapters set and animate.
 */
class CoopProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)
