/*
 * Draws a solid rectangle in the button_selected_ripple colour from the left edge, with a width
 * set from outside and the view's full height, starting at width 0.
 */
package dk.meldenia.coopplus.payment.swipetopay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View
import extensions.getColorCompat
import paymentfeature.R

class SwipeToPayOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val shapeDrawable = ShapeDrawable(RectShape())

    init {
        shapeDrawable.paint.color = context.getColorCompat(R.color.button_selected_ripple)
        setWidth(0)
    }

    override fun onDraw(canvas: Canvas) {
        shapeDrawable.draw(canvas)
    }

    fun setWidth(width: Int) {
        // Height is read on each call, so a call made before layout, like the one in init, gives a
        // zero-height rectangle until setWidth runs again.
        shapeDrawable.setBounds(0, 0, width, height)
        invalidate()
    }
}
