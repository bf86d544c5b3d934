/*
 * Draws a rectangle in the theme's swipeOverlayColor from the left edge out to the width given to
 * setWidth, which SwipeToPayButton calls so the rectangle follows its thumb.
 */
package com.ixtafen.payment.swipetopay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View
import app.extensions.resolveThemeAttribute
import payment.R

internal class SwipeToPayOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val shape = ShapeDrawable(RectShape()).apply {
        paint.color = context.resolveThemeAttribute(R.attr.swipeOverlayColor)
    }

    fun setWidth(width: Int) {
        // height is read on each call, so before layout it is 0 and the rectangle stays empty
        // until a call made after layout.
        shape.setBounds(0, 0, width, height)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        shape.draw(canvas)
    }

    init {
        // This block must follow the shape initializer, because Kotlin runs initializers in
        // declaration order and shape would still be null here otherwise.
        setWidth(0)
    }
}
