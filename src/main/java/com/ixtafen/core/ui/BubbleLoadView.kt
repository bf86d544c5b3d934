/*
 * Loading indicator of three dots that pulse in sequence. Each dot gets an alpha animator and a
 * scale animator, staggered by 140 ms, and all six play together in one AnimatorSet that starts
 * again with a 600 ms delay each time it ends. Attaching while visible, or setting VISIBLE, starts
 * or resumes the set; hiding or detaching calls cancel on it and clears the reference, so the next
 * start builds a fresh set.
 */
package com.ixtafen.core.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import res.R

public class BubbleLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must run before the dot properties below, which look up the inflated children; Kotlin runs
     * init blocks and property initialisers in declaration order.
     */
    init {
        inflate(context, R.layout.bubble_load_layout, this)
    }

    private val dotOne: ImageView = findViewById(R.id.dotOne)!!
    private val dotTwo: ImageView = findViewById(R.id.dotTwo)!!
    private val dotThree: ImageView = findViewById(R.id.dotThree)!!

    private var animatorSet: AnimatorSet? = null

    private fun createAlphaAnimator(imgView: ImageView, delay: Int): ObjectAnimator {
        // Animates alpha from its current value to 1 and back once, taking 280 ms each way.
        return ObjectAnimator.ofFloat(imgView, View.ALPHA, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            duration = 280
            startDelay = delay.toLong()
        }
    }

    /**
     * Grows the dot to 1.5 times its size and back over 280 ms each way, easing in and out.
     */
    private fun createScaleAnimator(imgView: ImageView, delay: Int): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            imgView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f)
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 280
            repeatCount = 1
            startDelay = delay.toLong()
            repeatMode = ValueAnimator.REVERSE
        }
    }

    private fun startDotAnimation() {
        // An existing set is reused and started only if not already running, so repeated
        // visibility changes don't restart it midway.
        if (animatorSet != null) {
            if (!animatorSet!!.isRunning) {
                animatorSet!!.start()
            }
            return
        }

        val animators = ArrayList<Animator>()
        animators.add(createAlphaAnimator(dotOne, 0))
        animators.add(createScaleAnimator(dotOne, 0))
        // Delays of 0, 140 and 280 ms make each dot peak after the previous one; the whole set
        // spans 280 + 560 = 840 ms.
        animators.add(createAlphaAnimator(dotTwo, 140))
        animators.add(createScaleAnimator(dotTwo, 140))
        animators.add(createAlphaAnimator(dotThree, 280))
        animators.add(createScaleAnimator(dotThree, 280))

        animatorSet = AnimatorSet().apply {
            playTogether(animators)
        }

        animatorSet!!.start()

        // Each time the set ends, it is started again with a 600 ms start delay ahead of the
        // children's own delays.
        animatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatorSet?.startDelay = 600L
                animatorSet?.start()
            }
        })
    }

    /**
     * Clearing the reference makes the next startDotAnimation build a new set instead of reusing
     * this one.
     */
    private fun stopDotAnimation() {
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached while hidden stays idle until setVisibility makes it VISIBLE.
        if (visibility == View.VISIBLE) {
            startDotAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDotAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any value other than VISIBLE, whether INVISIBLE or GONE, goes to stopDotAnimation.
        if (visibility == VISIBLE) {
            startDotAnimation()
        } else {
            stopDotAnimation()
        }
    }

    public companion object
}
