/*
 * Flies a temporary view from a given screen position toward the bottom centre of this container,
 * shrinking it early and fading it out late, then removes it and runs a callback. getScreenBounds
 * builds the [x, y, width, height] array that animateOffer reads as startViewBounds. The view is
 * added with margins at its start point. Three value animators then run in one AnimatorSet:
 * translation over the full duration, scale over the first quarter and fade over the last quarter.
 * Removal and the callback happen when the set ends.
 */
package app.offer.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.extensions.setMargins
import logging.AppLogger

fun ViewGroup.animateOffer(
    tempView: View,
    startViewBounds: IntArray,
    onEnd: () -> Unit
): Animator {
    AppLogger.log("offerAnim, animateOfferActivation")
    // startViewBounds is in screen coordinates, so the container's own screen position is
    // subtracted to get local offsets.
    val overlayXy = IntArray(2).also(::getLocationOnScreen)
    AppLogger.log("offerAnim, rootXy ${overlayXy.joinToString()}, xyFrom ${startViewBounds.joinToString()}")
    val xFrom = startViewBounds[0] - overlayXy[0]
    val yFrom = startViewBounds[1] - overlayXy[1]
    // The view's left edge is placed so that the view is centred horizontally, e.g. width 1080 and
    // view width 400 give xTo 340; its top edge goes half its height above the container's bottom.
    val xTo = (width - startViewBounds[2]) / 2
    val yTo = height - startViewBounds[3] / 2
    AppLogger.log("offerAnim, xFrom $xFrom, yFrom $yFrom, xTo $xTo, yTo $yTo")
    // The copy takes the start view's width, and the margins fix the origin that translation is
    // measured from.
    tempView.layoutParams = ViewGroup.MarginLayoutParams(startViewBounds[2], ViewGroup.LayoutParams.WRAP_CONTENT)
    tempView.setMargins(xFrom, yFrom)
    addView(tempView)
    // Example: yFrom 200 and yTo 1000 give distanceY 800, so animDuration is 800/1000*500 + 400 =
    // 800 ms and endDuration is 200 ms.
    val distanceY = (yTo - yFrom).toFloat()
    // The longer the vertical travel, the longer the animation runs
    val animDuration = (distanceY / yTo * 500L).toInt() + 400L
    AppLogger.log("offerAnim, animDuration $animDuration")
    val endDuration = animDuration / 4
    val distanceX = (xTo - xFrom).toFloat()
    val translationAnimator = ValueAnimator
        .ofFloat(0f, 1f)
        .apply {
            duration = animDuration
            interpolator = AccelerateInterpolator()
            // Both axes share one fraction, so the view moves along a straight line.
            addUpdateListener { animator ->
                tempView.translationX = animator.animatedValue as Float * distanceX
                tempView.translationY = animator.animatedValue as Float * distanceY
            }
        }
    val scaleAnimator = ValueAnimator
        .ofFloat(1f, 0.6f)
        .apply {
            duration = endDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                tempView.scaleX = animator.animatedValue as Float
                tempView.scaleY = animator.animatedValue as Float
            }
        }
    val endAnimator = ValueAnimator
        .ofFloat(1f, 0f)
        .apply {
            // This delay places the fade in the final quarter, so it finishes together with the
            // translation.
            startDelay = (animDuration - endDuration)
            duration = endDuration
            interpolator = AccelerateInterpolator()
            addUpdateListener { animator -> tempView.alpha = animator.animatedValue as Float }
        }
    val animator = AnimatorSet()
    animator.playTogether(
        translationAnimator,
        scaleAnimator,
        endAnimator
    )
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The temporary view is removed before onEnd runs.
            removeView(tempView)
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    })
    animator.start()
    return animator
}

/**
 * Returns screen x, screen y, width and height, in the order animateOffer indexes them.
 */
fun View.getScreenBounds(): IntArray {
    val xy = IntArray(2).apply(::getLocationOnScreen)
    return intArrayOf(xy[0], xy[1], width, height)
}
