/*
 * Runs the dot pulse as one cached AnimatorSet held in animatorSet, the only shared state.
 * startAnimation builds the six animators once and adds an end listener that restarts the set, so
 * it loops by itself. stopAnimation clears the field, so the next start builds a fresh set.
 * setVisibility and the attach and detach callbacks decide when each one runs.
 */
package dk.meldenia.coopplus.core.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import res.R

/**
 * A loading view that pulses three dots (fade and scale) one after another.
 * The animation runs while the view is visible and attached to the window.
 */
class BubbleLoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val dotOne: ImageView
    private val dotTwo: ImageView
    private val dotThree: ImageView

    private var animatorSet: AnimatorSet? = null

    private fun createAlphaAnimator(target: ImageView, offSetDelay: Int): ObjectAnimator {
        // With a single value, the alpha runs from the dot's current alpha up to 1, and REVERSE
        // with one repeat brings it back, so one pulse lasts 2 × 280 = 560 ms.
        val animator = ObjectAnimator.ofFloat(target, View.ALPHA, 1F)
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.repeatCount = 1
        animator.duration = 280
        animator.startDelay = offSetDelay.toLong()

        return animator
    }

    private fun createScaleAnimator(target: ImageView, offSetDelay: Int): ObjectAnimator {
        val growX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5F)
        val growY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5F)

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            target, growX, growY
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 280
        animator.repeatCount = 1
        animator.startDelay = offSetDelay.toLong()
        animator.repeatMode = ObjectAnimator.REVERSE

        return animator
    }

    private fun startAnimation() {
        // A cached set is restarted rather than rebuilt, so repeated visible calls do not stack
        // extra sets or listeners.
        animatorSet?.let { animatorSet ->
            if (!animatorSet.isRunning) {
                animatorSet.start()
            }
            return
        }

        val animOne = createAlphaAnimator(dotOne, 0)
        val scaleOne = createScaleAnimator(dotOne, 0)

        // Delays of 0, 140 and 280 ms stagger the dots. The last dot ends at 280 + 560 = 840 ms,
        // which ends the set and fires the restart listener.
        val animTwo = createAlphaAnimator(dotTwo, 140)
        val scaleTwo = createScaleAnimator(dotTwo, 140)

        val animterThree = createAlphaAnimator(dotThree, 280)
        val scaleThree = createScaleAnimator(dotThree, 280)

        this.animatorSet = AnimatorSet()
        animatorSet?.play(animOne)?.with(scaleOne)?.with(animTwo)?.with(scaleTwo)?.with(animterThree)?.with(scaleThree)
        animatorSet?.start()

        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The delay applies only to restarts, so the first pulse begins at once and later
                // cycles are spaced 600 ms apart.
                animatorSet?.startDelay = 600
                animatorSet?.start()
            }
        })
    }

    private fun stopAnimation() {
        // Clear the field first so the end listener does not restart the cancelled set
        val runningSet = animatorSet
        animatorSet = null
        runningSet?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (visibility == View.VISIBLE) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    init {
        // The layout must be inflated before the dots are looked up. The three fields have no
        // initializer and are assigned only here.
        inflate(context, R.layout.view_bubble_load, this)

        dotOne = findViewById(R.id.dotOne)
        dotTwo = findViewById(R.id.dotTwo)
        dotThree = findViewById(R.id.dotThree)
    }
}
