/*
 * Divider view whose height is fixed to a thickness read from android:thickness, defaulting to
 * dpToPx(1f), while its width follows normal measurement.
 */
package com.ixtafen.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.extensions.dpToPx
import res.R

public class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.defaultStyleAttr
) : View(context, attrs, defStyleAttr) {

    private var thickness = 1f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DividerView, defStyleAttr, 0).apply {
            thickness = getDimension(R.styleable.DividerView_android_thickness, dpToPx(1f))
            recycle()
        }
    }

    //<editor-fold desc="MeasureHandler">
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height ignores the parent's spec, and thickness is truncated, so 1.5 becomes 1.
        setMeasuredDimension(measuredWidth, thickness.toInt())
    }
    //</editor-fold>

    public companion object
}
