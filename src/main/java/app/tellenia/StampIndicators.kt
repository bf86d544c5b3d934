/*
 * Fills a LinearLayout with one equally sized, tinted stamp icon per required stamp, and marks the
 * first stampsCollected icons as selected.
 */
package app.tellenia

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixtafen.core.ui.utils.resolveColor

fun LinearLayout.addStampViews(stampsCollected: Int, stampsRequired: Int) {
    // Clearing first keeps repeated calls from stacking icons; a required count of zero or less
    // leaves the layout empty.
    removeAllViews()

    for (i in 0 until stampsRequired) {
        val indicator =
            ImageView(this@addStampViews.context).apply {
                val size = this@addStampViews.context.resources.getDimensionPixelOffset(R.dimen.stamp_size)

                layoutParams =
                    LinearLayout.LayoutParams(size, size).apply {
                        val margins =
                            this@addStampViews.context.resources.getDimensionPixelOffset(R.dimen.stamp_margin)

                        setMargins(margins, margins, margins, margins)
                    }

                setImageResource(R.drawable.stamp_indicator)

                imageTintList =
                    ColorStateList.valueOf(this@addStampViews.context.resolveColor(R.color.stamp_tint))

                // For example, 3 collected of 5 required selects icons 0 to 2 and leaves icons 3
                // and 4 unselected.
                isSelected = i < stampsCollected

                id = View.generateViewId()
            }

        addView(indicator)
    }
}
