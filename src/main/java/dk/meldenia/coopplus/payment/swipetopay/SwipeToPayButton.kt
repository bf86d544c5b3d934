/*
 * A seek bar used as a swipe control: a drag can only start on the thumb, a release at the maximum
 * fires the listener, and every release bounces the thumb back to 0. While dragging or animating,
 * the control keeps the linked SwipeToPayOverlay as wide as the thumb's horizontal centre, so the
 * track behind the thumb is filled.
 */
package dk.meldenia.coopplus.payment.swipetopay

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.BounceInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import paymentfeature.R

class SwipeToPayButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Kept through the setThumb override so its bounds can be read for hit testing and for the
     * overlay width.
     */
    private var thumb: Drawable? = null

    private var listener: (() -> Unit)? = null
    private var overlay: SwipeToPayOverlay? = null

    init {
        setThumb(AppCompatResources.getDrawable(context, R.drawable.bg_swipetobutton_button))
        thumbOffset = 0
    }

    private fun completeSwipe() {
        // The listener fires before the reset animation starts, so the thumb returns to 0 after
        // each completed swipe.
        listener?.invoke()
        animateProgressTo(100)
    }

    private fun animateProgressTo(progress: Int) {
        // Despite the name, this animates from the given value down to 0 over 400 ms with a
        // bounce; a release at 60 runs from 60 to 0.
        val animator = ValueAnimator.ofInt(progress, 0)
        animator.duration = 400
        animator.interpolator = BounceInterpolator()
        animator.addUpdateListener { applyAnimatedProgress(it) }
        animator.start()
    }

    private fun applyAnimatedProgress(valueAnimator: ValueAnimator) {
        progress = valueAnimator.animatedValue as Int
        updateOverlayWidth(false)
    }

    private fun updateOverlayWidth(touchDown: Boolean) {
        var centerX = 0
        thumb?.let { centerX = it.bounds.centerX() }
        // On touch down the overlay reaches 2 px past the thumb centre.
        if (touchDown) centerX += 2
        overlay?.setWidth(centerX)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each event first resizes the overlay from the thumb's current bounds.
        updateOverlayWidth(false)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only start a swipe when the touch lands on the thumb
                val r = thumb?.bounds ?: return false
                if (!r.contains(event.x.toInt(), event.y.toInt())) return false
                super.onTouchEvent(event)
                updateOverlayWidth(true)
            }
            MotionEvent.ACTION_UP -> {
                // Only a release at exactly max counts as a swipe; with max 100, letting go at 99
                // bounces back.
                if (progress == max) completeSwipe()
                else animateProgressTo(progress)
            }
            else -> super.onTouchEvent(event)
        }

        // Any event that passes the thumb check is consumed, so the rest of the gesture stays with
        // this view.
        return true
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOverlayView(swipeToPayOverlay: SwipeToPayOverlay) {
        overlay = swipeToPayOverlay
    }

    override fun setThumb(drawable: Drawable?) {
        super.setThumb(drawable)
        thumb = drawable
    }
}
