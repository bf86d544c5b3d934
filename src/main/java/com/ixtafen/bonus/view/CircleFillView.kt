package com.ixtafen.bonus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.extensions.resolveThemeAttribute
import resources.ColorRes

/**
 * The freemium bonus filler's fill (BonusFiller's animation background): the circle inscribed in
 * the view filled from the bottom up to the shown value's share of the filler's full circle
 * (BonusFiller.maxValue), in the bonus fill colour.
 */
class CircleFillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.resolveThemeAttribute(ColorRes.bonusFill)
    }
    private val circle = Path()
    private var value = 0f

    fun setValue(value: Float) {
        this.value = value
        invalidate()
    }

    /** The value's share of the filler's full circle, from 0 to 1 (0 while the filler has no maximum). */
    private val level: Float
        get() {
            val max = (parent as? BonusFiller)?.maxValue ?: 0f
            return if (max > 0f) (value / max).coerceIn(0f, 1f) else 0f
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f || level == 0f) return
        circle.reset()
        circle.addCircle(width * 0.5f, height * 0.5f, size * 0.5f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(circle)
        val top = height * 0.5f + size * 0.5f - size * level
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)
        canvas.restore()
    }
}
