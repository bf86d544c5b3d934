/*
 * Draws a scanner viewfinder: a scrim covering the whole view except a rounded window, plus a
 * stroked outline around that window. The window is either centered at previewWidth by
 * previewHeight or copies the bounds of the sibling whose id is in previewAttachTo. Every public
 * setter stores its value and leads to invalidate, and the stroke-related ones also rebuild
 * strokePaint, so changes show on the next draw. The window geometry is recomputed on each onDraw.
 */
package dk.meldenia.coopplus.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import scanner.R

class OverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The radius is used both for the window path and for the stroke, where the CornerPathEffect
     * rounds the corners of the plain rectangle drawn in onDraw.
     */
    var strokeCornerRadius: Float = 0F
        set(value) {
            field = value
            cornerPathEffect = CornerPathEffect(value)
        }

    var previewAttachTo: Int = 0
        set(value) {
            field = value
            invalidate()
        }

        /**
         * The default is 250dp in pixels, for example 500px at density 2, and it is used only when
         * no attach target is found.
         */
        var previewWidth: Float = dpToPx(250)
            set(value) {
                field = value
                invalidate()
            }

        var previewHeight: Float = dpToPx(250)
            set(value) {
                field = value
                invalidate()
            }

    var strokeWidth: Float = dpToPx(3)
        set(value) {
            field = value
            updateStrokePaint()
            invalidate()
        }

    var scrimColor: Int = Color.BLACK
        set(value) {
            field = value
            updateScrimPaint()
            invalidate()
        }

    var strokeColor: Int = Color.WHITE
        set(value) {
            field = value
            updateStrokePaint()
            invalidate()
        }


    private var cornerPathEffect = CornerPathEffect(0F)
        set(value) {
            field = value
            updateStrokePaint()
            invalidate()
        }

    private val strokePaint = Paint()
    private val scrimPaint = Paint()

    /**
     * This block must stay after strokePaint and scrimPaint, because its assignments run the
     * setters that configure those paints. Even when attributes are absent, the defaults are
     * reassigned, so both paints still get set up.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.OverlayView, 0, 0)
        previewWidth = a.getDimension(R.styleable.OverlayView_previewWidth, previewWidth)
        previewHeight = a.getDimension(R.styleable.OverlayView_previewHeight, previewHeight)
        strokeWidth = a.getDimension(R.styleable.OverlayView_strokeWidth, strokeWidth)
        scrimColor = a.getColor(R.styleable.OverlayView_scrimColor, scrimColor)
        strokeColor = a.getColor(R.styleable.OverlayView_strokeColor, strokeColor)
        strokeCornerRadius = a.getDimension(R.styleable.OverlayView_strokeCornerRadius, strokeCornerRadius)
        a.recycle()
    }


    private fun dpToPx(value: Int): Float {
        return context.resources.displayMetrics.density * value
    }

    private fun updateStrokePaint() {
        strokePaint.apply {
            isAntiAlias = true
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@OverlayView.strokeWidth
            pathEffect = cornerPathEffect
        }
    }

    private fun updateScrimPaint() {
        scrimPaint.apply {
            color = scrimColor
        }
    }

    /**
     * In the centered case, a 1080x1920 view with a 500x500 preview gives RectF(290, 710, 790,
     * 1210). An attach target's bounds are in its parent's coordinates, so they line up with this
     * view only when this view sits at the parent's origin. An id that is not found falls back to
     * centering.
     */
    private val getBoxRect: RectF
        get() {
            val attachTo = if (previewAttachTo != 0) {
                (parent as View).findViewById<View>(previewAttachTo)
            } else null

            if (attachTo == null) {
                val centerX = width / 2F
                val centerY = height / 2F
                return RectF(
                    centerX - previewWidth / 2,
                    centerY - previewHeight / 2,
                    centerX + previewWidth / 2,
                    centerY + previewHeight / 2
                )
            } else {
                return RectF(
                    attachTo.left.toFloat(),
                    attachTo.top.toFloat(),
                    attachTo.right.toFloat(),
                    attachTo.bottom.toFloat()
                )
            }
        }

    private val getPath: Path
        get() {
            return Path().apply {
                addRoundRect(
                    getBoxRect,
                    strokeCornerRadius,
                    strokeCornerRadius,
                    Path.Direction.CCW
                )
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // clipOutPath exists from API 26, and older versions get the same exclusion through a
        // DIFFERENCE clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(getPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(getPath, Region.Op.DIFFERENCE)
        }

        // Fills the sides with a shadow
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), scrimPaint)
        // The outline is drawn under the clip, so the half of the stroke that lies inside the
        // window is cut away and only the outer half shows.
        canvas.drawRect(getBoxRect, strokePaint)
    }

    companion object
}
