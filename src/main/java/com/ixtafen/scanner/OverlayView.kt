/*
 * Draws a fill colour over the whole view except a rounded-rectangle cutout that follows a sibling
 * view named by the frameId attribute, then strokes the cutout's outline. Stroke, fill, frame id,
 * corner radius and inset are read once from XML in init. onLayout finds the frame view in the
 * parent and builds the cutout path either at once or on the frame's next layout change. onDraw
 * only uses whatever path is current, so the cutout is empty until the path is built.
 */
package com.ixtafen.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.listeners.OverlayStyleables

class OverlayView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    var fillFrame: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * With the default -1 (View.NO_ID), findViewById returns null, so onLayout returns early and
     * no cutout is built.
     */
    private var frameId: Int = -1
    /**
     * Reused across layouts; buildRoundRectPath resets and refills it rather than making a new
     * Path.
     */
    private var framePath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var cornerRadius: Float = 0f
    private var inset: Float = 0f

    init {
        // Load attributes
        context.obtainStyledAttributes(attrs, OverlayStyleables.overlayView, 0, 0).run {
            // getDimension returns pixels; the 8f default is used as pixels too.
            strokePaint.strokeWidth = getDimension(OverlayStyleables.strokeWidth, 8f)
            strokePaint.color = getColor(OverlayStyleables.strokeColor, Color.WHITE)
            fillPaint.color = getColor(OverlayStyleables.fillColor, Color.BLACK)
            frameId = getResourceId(OverlayStyleables.frameId, frameId)
            cornerRadius = getDimension(OverlayStyleables.cornerRadius, cornerRadius)
            inset = getDimension(OverlayStyleables.inset, inset)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw transparent cutout (negative clip)
        canvas.save()

        // clipOutPath exists from API 26; older versions reach the same effect with the DIFFERENCE
        // region op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(framePath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(framePath, Region.Op.DIFFERENCE)
        }

        // The fill covers the whole view, but the clip keeps the cutout area undrawn.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        // Restored before the outline is drawn so the stroke and the optional fill are not clipped
        // away by the cutout.
        canvas.restore()

        // Draw overlay border
        if (fillFrame) {
            canvas.drawPath(framePath, fillPaint)
        }
        canvas.drawPath(framePath, strokePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The frame view's left/top/right/bottom are relative to its own parent, so the cutout
        // lines up when this overlay's origin matches that parent's.
        val v = (parent as View).findViewById<View>(frameId)

        when {
            v == null -> return
            // Layout listener not needed
            ViewCompat.isLaidOut(v) && !v.isLayoutRequested -> {
                buildRoundRectPath(v)
            }
            else -> {
                // Add a listener to handle layout changes to the frame
                val listener = object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // A one-shot listener: it removes itself before building, so later layout
                        // changes of the frame do not rebuild through it.
                        v.removeOnLayoutChangeListener(this)
                        buildRoundRectPath(v)
                    }
                }
                v.addOnLayoutChangeListener(listener)
            }
        }
    }

    /**
     * The inset shrinks each side; e.g. inset 4 and a frame at (100,200)-(300,400) give a
     * rectangle at (104,204)-(296,396).
     */
    private fun buildRoundRectPath(v: View): Path = framePath.apply {
        reset()
        addRoundRect(
            inset + v.left,
            inset + v.top,
            v.right - inset,
            v.bottom - inset,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        close()
    }
}
