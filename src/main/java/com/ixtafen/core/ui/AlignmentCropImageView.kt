/*
 * Shows a drawable scaled to cover the view's padded area while keeping its aspect ratio, then
 * shifted by translateX and translateY pixels through the image matrix. The offsets come from XML
 * attributes and can be changed in code; each change requests a layout, and every frame change or
 * layout recomputes the matrix. The scale factor chosen last is exposed read-only.
 */
package com.ixtafen.core.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import res.R

public class AlignmentCropImageView : AppCompatImageView {

    //<editor-fold desc="API">
    public var translateX: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }
    //</editor-fold>

    //<editor-fold desc="API">
    public var translateY: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    //</editor-fold>

    public var scale: Float = 1f
        private set(value) {
            field = value
            requestLayout()
        }

    //<editor-fold desc="Constructors">
    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {

        // The MATRIX scale type is required for the imageMatrix set in updateImageMatrix to take
        // effect.
        scaleType = ImageView.ScaleType.MATRIX

        context.obtainStyledAttributes(
            attrs,
            R.styleable.AlignmentCropImageView,
            0,
            0
        ).apply {
            // The current property values serve as defaults, so missing attributes leave both
            // offsets at 0.
            translateX = getFloat(R.styleable.AlignmentCropImageView_translate_x, translateX)
            translateY = getFloat(R.styleable.AlignmentCropImageView_translate_y, translateY)
            recycle()
        }
    }
    //</editor-fold>

    private fun updateImageMatrix() {
        val drawable = drawable ?: return
        val matrix = Matrix()

        val dWidth = width - paddingLeft - paddingRight
        val dHeight = height - paddingTop - paddingBottom
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        // Cover scaling: comparing cross products avoids division and picks the larger of the two
        // ratios. E.g. a 200x100 image in a 100x100 area gives 200*100 > 100*100, so scale =
        // 100/100 = 1; the height fits and the width overflows to 200.
        val scale: Float = if (intrinsicWidth * dHeight > intrinsicHeight * dWidth) {
            dHeight.toFloat() / intrinsicHeight
        } else {
            dWidth.toFloat() / intrinsicWidth
        }

        this.scale = scale

        // Scale first, then translate, so the offsets are in view pixels and are not multiplied by
        // the scale.
        matrix.setScale(this.scale, this.scale)
        matrix.postTranslate(translateX, translateY)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            updateImageMatrix()
        }
    }

    /**
     * Runs before the new frame is applied, so it still uses the previous width and height;
     * onLayout recomputes the matrix with the new size afterwards.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        if (!isInEditMode) {
            updateImageMatrix()
        }
        return super.setFrame(l, t, r, b)
    }

}
