/*
 * Dims its parent with holes cut around anchor views and places a hint bubble above or below each
 * anchor. show finds the anchor in the parent and waits for it to be laid out if needed. showHint
 * then turns the anchor's screen position into overlay coordinates, builds an AnchorShape,
 * positions a HintBubble with gravity and a margin, and records the bubble with its shape in
 * activeHints. onDraw reads that list to clip out each shape before filling the overlay. Every
 * dismissal removes the entry, hides the overlay once none remain and notifies the dismiss
 * listener.
 */
package com.ixtafen.core.ui.hintview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.extensions.dpToPx
import app.extensions.resolveThemeAttribute
import app.searchbar.ColorRes
import com.ixtafen.core.ui.utils.whenLaidOut
import hint.HintBubble
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class HintViewOverlay(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var dismissListener: OnHintViewDismissedListener? = null
    /**
     * Holds the bubble and anchor-shape pairs now shown; the copy-on-write list lets dismissAll
     * loop over a snapshot while dismissal callbacks remove entries.
     */
    private val activeHints: CopyOnWriteArrayList<Pair<HintBubble, AnchorShape>> =
        CopyOnWriteArrayList()

    private val strokePaint: Paint
    private val overlayPaint: Paint

    /**
     * Gap in pixels between the highlighted anchor edge and the bubble.
     */
    private val anchorMargin: Int = dpToPx(8).toInt()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Starts hidden and clickable, so taps on the dimmed area are taken by the overlay and dismiss
     * every hint; setWillNotDraw(false) lets onDraw run on this FrameLayout.
     */
    init {
        this.isClickable = true
        this.visibility = GONE
        this.setOnClickListener { onOverlayClick(it) }
        this.setWillNotDraw(false)

        strokePaint = Paint()
        initStrokePaint()
        overlayPaint = Paint()
        initOverlayPaint()
    }

    private fun initStrokePaint() {
        this.strokePaint.setAntiAlias(true)
        this.strokePaint.setColor(Color.TRANSPARENT)
        this.strokePaint.setStyle(Paint.Style.STROKE)
        this.strokePaint.setStrokeWidth(0f)
    }

    private fun initOverlayPaint() {
        this.overlayPaint.setColor(
            context.resolveThemeAttribute(ColorRes.hintOverlayBackground))
    }

    /**
     * Compares a screen y against half the default display height, and a point exactly at the
     * middle counts as the bottom half; with a 1920 px display, y 900 gives true and y 960 gives
     * false.
     */
    private fun isAnchorInTopHalf(yPositionOfView: Int): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        val middleOfList = size.y / 2
        return middleOfList > yPositionOfView
    }

    private fun getAnchorCenter(anchorShape: AnchorShape): Int {
        return when (anchorShape) {
            is AnchorShape.Rectangle -> anchorShape.startX + anchorShape.width / 2
            is AnchorShape.Circle -> anchorShape.centerX
        }
    }

    /**
     * Returns the top margin when the bubble goes below the anchor, or the bottom margin when it
     * goes above. With a 1000 px overlay, a circle centered at y 600 with radius 50 and an 8 px
     * margin, showing it above gives 1000 - 600 + 50 + 8 = 458, so the bubble's bottom sits at
     * 542, eight pixels above the circle's top at 550.
     */
    private fun getHintOffset(anchorShape: AnchorShape, shownBelow: Boolean, screenHeight: Int): Int {
        return anchorMargin + when (anchorShape) {
            is AnchorShape.Rectangle -> {
                if (shownBelow) {
                    anchorShape.startY + anchorShape.height
                } else {
                    screenHeight - anchorShape.startY
                }
            }
            is AnchorShape.Circle -> {
                if (shownBelow) {
                    anchorShape.centerY + anchorShape.radius
                } else {
                    screenHeight - anchorShape.centerY + anchorShape.radius
                }
            }
        }
    }

    private fun onOverlayClick(v: View) {
        dismissAll(false)
    }

    private fun showHint(hint: Hint, anchor: View) {
        val locationInfo = IntArray(2)
        anchor.getLocationOnScreen(locationInfo)
        // The shapes and margins are drawn in this overlay's own coordinates.
        val overlayLocation = IntArray(2)
        this.getLocationOnScreen(overlayLocation)
        val startX = locationInfo[0] - overlayLocation[0]
        val startY = locationInfo[1] - overlayLocation[1]

        val anchorShape: AnchorShape = when (hint.anchorHighlight) {
            Hint.AnchorHighlight.RECTANGLE -> AnchorShape.Rectangle(startX, startY, anchor.width, anchor.height)
            Hint.AnchorHighlight.CIRCLE, Hint.AnchorHighlight.CIRCLE_INNER -> {
                var radius: Int
                // CIRCLE_INNER fits inside the anchor's shorter side, while CIRCLE uses half the
                // diagonal so the circle covers the whole anchor; a 60 by 80 px anchor gets radius
                // 30 or 50.
                if (hint.anchorHighlight == Hint.AnchorHighlight.CIRCLE_INNER) {
                    radius = min(anchor.width, anchor.height) / 2
                } else {
                    radius = (sqrt(
                        anchor.width.toDouble().pow(2.0) + anchor.height.toDouble()
                            .pow(2.0)
                    ) / 2).toInt()
                }

                AnchorShape.Circle(
                    startX + anchor.width / 2,
                    startY + anchor.height / 2,
                    radius
                )
            }
        }

        // Falls back to the parent's height when the overlay has not been measured yet, for
        // example while it is still GONE from init.
        val bg: Int = if (this.height != 0) {
            this.height
        } else {
            (this.parent as ViewGroup).height
        }

        // Whether the anchor is in the top half is judged from its screen coordinates and the
        // display height, while the offsets use overlay-local coordinates.
        val isAnchorInTopHalf = isAnchorInTopHalf(locationInfo[1] + anchor.height / 2)
        val pointerPosition: Int = getAnchorCenter(anchorShape)
        val topMargin: Int = getHintOffset(anchorShape, isAnchorInTopHalf, bg)

        val hintView = HintBubble(context,
            title = hint.title, message = hint.message, shownBelow = isAnchorInTopHalf, animationCenterX = pointerPosition)
        // The bubble spans the full width. Its gravity and the getHintOffset margin pin it below
        // the anchor from the top edge, or above it from the bottom edge.
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (isAnchorInTopHalf) {
            params.gravity = Gravity.TOP
            params.topMargin = topMargin
        } else {
            params.gravity = Gravity.BOTTOM
            params.bottomMargin = topMargin
        }
        hintView.setLayoutParams(params)
        hintView.setElevation(0f)

        // A button is added only when both its listener and its text are present.
        if (hint.leftActionListener != null && hint.leftActionText.isNotEmpty()) {
            hintView.setLeftHint(
                hint.leftActionText
            ) { onLeftActionClicked(hint, hintView, it) }
        }

        if (hint.rightActionListener != null && hint.rightActionText.isNotEmpty()) {
            hintView.setRightHint(
                hint.rightActionText
            ) { onRightActionClicked(hint, hintView, it) }
        }

        addView(hintView)
        this.visibility = VISIBLE
        hintView.show()
        activeHints.add(hintView to anchorShape)
    }

    fun show(hint: Hint) {
        // The anchor must be a descendant of the overlay's parent, and a missing id throws
        // NullPointerException from !!. If the anchor has not been laid out, showing waits so its
        // size and position are valid.
        val anchorView = (parent as ViewGroup).findViewById<View>(hint.anchorViewId)!!
        if (anchorView.isLaidOut) {
            showHint(hint, anchorView)
        } else {
            anchorView.whenLaidOut {
                showHint(hint, anchorView)
            }
        }
    }

    /**
     * Each clip removes one anchor's path from the drawable area, so the single fill dims
     * everything except the anchors; API 26 and newer use clipOutPath, older versions use the
     * DIFFERENCE region op.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (pair in activeHints) {
            val shape = pair.second
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(shape.path)
            } else {
                canvas.clipPath(shape.path, Region.Op.DIFFERENCE)
            }
        }
        canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), this.overlayPaint)
    }

    fun dismissAll(animated: Boolean) {
        for (pair in activeHints) {
            dismissHintView(pair.first, animated)
        }
    }

    /**
     * Once the bubble reports its dismissal done, the callback removes the first pair holding it,
     * hides the overlay when the list is empty, then notifies the listener.
     */
    private fun dismissHintView(hintViewToDismiss: HintBubble, animated: Boolean) {
        hintViewToDismiss.dismiss(
            {
                for (hintAndAnchor in activeHints) {
                    if (hintAndAnchor.first == hintViewToDismiss) {
                        activeHints.remove(hintAndAnchor)
                        break
                    }
                }
                if (activeHints.size == 0) {
                    this@HintViewOverlay.visibility = GONE
                }
                dismissListener?.onDismissed(hintViewToDismiss)
            }, animated
        )
    }

    /**
     * Runs the caller's action first, then dismisses only this bubble without animation, so other
     * hints stay shown.
     */
    private fun onLeftActionClicked(hint: Hint, hintView: HintBubble, v: View) {
        if (hint.leftActionListener != null) {
            hint.leftActionListener.run()
        }
        dismissHintView(hintView, false)
    }

    private fun onRightActionClicked(hint: Hint, hintView: HintBubble, v: View) {
        if (hint.rightActionListener != null) {
            hint.rightActionListener.run()
        }
        dismissHintView(hintView, false)
    }

    fun setOnHintViewDismissedListener(listener: OnHintViewDismissedListener?) {
        dismissListener = listener
    }

    fun interface OnHintViewDismissedListener {
        fun onDismissed(hintView: HintBubble)
    }

    private sealed class AnchorShape {
        abstract val path: Path

        /**
         * The path is widened by one pixel on each side so the cut-out slightly exceeds the
         * anchor's bounds.
         */
        data class Rectangle(val startX: Int, val startY: Int, val width: Int, val height: Int) : AnchorShape() {
            override val path = Path().apply {
                addRect(
                    RectF(
                        startX - 1.0f,
                        startY - 1.0f,
                        startX + width + 1.0f,
                        startY + height + 1.0f
                    ), Path.Direction.CCW
                )
            }
        }

        data class Circle(val centerX: Int, val centerY: Int, val radius: Int) : AnchorShape() {
            override val path = Path().apply {
                addCircle(
                    centerX.toFloat(),
                    centerY.toFloat(),
                    radius.toFloat(),
                    Path.Direction.CCW
                )
            }
        }
    }

    private companion object
}
