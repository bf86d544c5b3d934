/*
 * Builds a slide-to-confirm control on top of a seek bar. A drag must start on the thumb. A
 * release at the maximum fires the listener, and every release animates the bar back to zero.
 * Meanwhile the linked overlay is resized to follow the thumb's centre.
 */
package com.ixtafen.payment.swipetopay

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.BounceInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import payment.R

internal class SwipeToPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var overlayView: SwipeToPayOverlay? = null
    private var listener: (() -> Unit)? = null
    private var thumbDrawable: Drawable? = null

    init {
        // The assignment goes through the overridden setThumb, and because it runs after the
        // thumbDrawable initializer, the stored reference is not reset to null afterwards.
        thumb = AppCompatResources.getDrawable(context, R.drawable.swipe_to_pay_thumb)
        thumbOffset = 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each event first resets the overlay to the thumb's centre, so the pressed extension
        // lasts only from a down event until the next event.
        updateOverlayWidth(false)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press outside the thumb, or with no thumb at all, returns false, so this view
                // does not take the gesture and gets none of its later events.
                if (thumbDrawable?.bounds?.contains(event.x.toInt(), event.y.toInt()) != true) {
                    return false
                }
                super.onTouchEvent(event)
                updateOverlayWidth(true)
            }
            MotionEvent.ACTION_UP -> {
                val lastProgress = progress
                // With a max of 100, a release at 100 completes the swipe, while a release at 60
                // only bounces back from 60 to 0.
                if (lastProgress == max) {
                    completeSwipe()
                } else {
                    animateBack(lastProgress)
                }
            }
            else -> super.onTouchEvent(event)
        }
        return true
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        this.thumbDrawable = thumb
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOverlayView(swipeToPayOverlay: SwipeToPayOverlay) {
        overlayView = swipeToPayOverlay
    }

    private fun updateOverlayWidth(isMoving: Boolean) {
        // With the thumb centred at x 120, the overlay is 122 px wide while pressed and 120 px
        // otherwise; with no thumb it is 2 px or 0.
        val right = (thumbDrawable?.bounds?.centerX() ?: 0) + if (isMoving) {
            // Extend the overlay by 2 px while the thumb is pressed
            2
        } else {
            0
        }
        overlayView?.setWidth(right)
    }

    private fun completeSwipe() {
        // The listener runs before the reset animation starts, and nothing is called if no
        // listener was set.
        listener?.invoke()
        animateBack(100)
    }

    private fun animateBack(from: Int) {
        // Counts progress down to 0 over 400 ms with a bouncing ease, and each frame also resizes
        // the overlay through onAnimationUpdate.
        val anim = ValueAnimator.ofInt(from, 0)
        anim.duration = 400
        anim.interpolator = BounceInterpolator()
        anim.addUpdateListener { onAnimationUpdate(this@SwipeToPayButton, it) }
        anim.start()
    }

    private fun onAnimationUpdate(button: SwipeToPayButton, animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        button.progress = value
        button.updateOverlayWidth(false)
    }
}
