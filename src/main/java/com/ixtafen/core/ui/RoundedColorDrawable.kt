/*
 * A rounded rectangle drawable whose fill color can only be changed by assigning currentColor.
 */
package com.ixtafen.core.ui

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

internal class RoundedColorDrawable(radius: Float) : GradientDrawable() {
    var currentColor: Int = 0
        set(value) {
            field = value
            // Calls the superclass directly, because the overridden setColor below always throws.
            super.setColor(value)
        }

    // Ensures usages of this drawable don't use the inherited setColor(color)
    override fun setColor(@ColorInt color: Int) {
        throw IllegalStateException("Use currentColor instead")
    }

    init {
        shape = RECTANGLE
        cornerRadius = radius
    }
}
