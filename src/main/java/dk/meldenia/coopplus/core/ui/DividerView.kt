/*
 * Fixes its measured height to thickness, read once in init from DividerView_thickness with a 1 dp
 * default in pixels. The width comes from the normal measure pass.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import extensions.applyDimension
import res.R

class DividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.dividerViewStyle)
    : View(context, attrs, defStyleAttr) {

    private var thickness = 1.0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored and the float is truncated: 1 dp at density 2.625 gives 2.625
        // px and a height of 2.
        setMeasuredDimension(measuredWidth, thickness.toInt())
    }

    init {

        context.obtainStyledAttributes(attrs, R.styleable.DividerView, defStyleAttr, 0).also {
            thickness = it.resources.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f)
            thickness = it.getDimension(R.styleable.DividerView_thickness, thickness /* default */)
        }.recycle()
    }
}
