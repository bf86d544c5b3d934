/*
 * Page indicator drawn as a horizontal row of rounded dots, where the active dot is wider and uses
 * the active theme colour. Setting dotsCount rebuilds every child; setting activeDot restyles the
 * existing children with an animated width and colour change, falling back to a rebuild when there
 * are no children or the index is past the end. Each dot keeps its running AnimatorSet in its view
 * tag, so a newer change or detaching can cancel it. Both setters ignore a value equal to the
 * current one.
 */
package com.ixtafen.core.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.animation.ArgbEvaluatorCompat
import app.extensions.isAnimationEnabled
import app.extensions.resolveThemeAttribute
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import res.R

public class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0
) : LinearLayout(context, attrs, defStyleAttributes) {

    private val dotHeight = resources.getDimensionPixelSize(R.dimen.dotHeight)
    private val activeDotWidth = resources.getDimensionPixelSize(R.dimen.activeDotWidth)
    private val dotSpacing = resources.getDimensionPixelSize(R.dimen.dotSpacing)
    private val cornerRadius = resources.getDimension(R.dimen.cornerRadius)

    private val inactiveColor = context.resolveThemeAttribute(R.attr.inactiveDotColor)
    private val activeColor = context.resolveThemeAttribute(R.attr.activeDotColor)
    private val animationDuration = 300.milliseconds

    public var dotsCount: Int = 0
        set(value) {
            if (field == value) return
            field = value
            rebuildDots()
        }

    /**
     * -1 matches no index, so every dot is drawn inactive.
     */
    public var activeDot: Int = -1
        set(value) {
            if (field == value) return
            field = value
            updateActiveDot()
        }

    init {
        orientation = HORIZONTAL
        // Animates children being added or removed during rebuilds.
        layoutTransition = LayoutTransition()
        if (isInEditMode) {
            // Random preview values for the layout editor; nextInt's upper bound is exclusive, so
            // activeDot here is never the last dot.
            dotsCount = Random.nextInt(3, 10)
            activeDot = Random.nextInt(0, dotsCount - 1)
        }
    }

    /**
     * Children are recreated without animation, and only the active index gets the wide width and
     * active colour. E.g. dotsCount 3, activeDot 1: widths dotHeight, activeDotWidth, dotHeight,
     * and the first two get dotSpacing as their end margin.
     */
    private fun rebuildDots() {
        removeAllViews()
        for (i in 0 until dotsCount) {
            addView(createDot(isActive = i == activeDot, addSpacing = i < dotsCount - 1))
        }
    }

    private fun createDot(isActive: Boolean, addSpacing: Boolean): View {
        return View(context).apply {
            // Width starts at 0 so that updateDot, which returns early when the width already
            // matches, applies both the real width and the colour.
            layoutParams = LayoutParams(0, dotHeight).apply {
                if (addSpacing) marginEnd = dotSpacing
            }
            background = RoundedColorDrawable(
                radius = cornerRadius
            )
            updateDot(this, isActive, false)
        }
    }

    private fun updateActiveDot() {
        // An index past the last dot takes the rebuild path, where no child matches it, so every
        // dot ends up inactive.
        if (childCount == 0 || activeDot > dotsCount - 1) {
            rebuildDots()
            return
        }
        children.forEachIndexed { index, view ->
            updateDot(view, index == activeDot, true)
        }
    }

    private fun updateDot(view: View, isActive: Boolean, animate: Boolean) {
        // Any animation still running on this dot is cancelled first, so an older change can't
        // overwrite the new width or colour.
        val previousAnimator = view.tag as? Animator
        previousAnimator?.cancel()

        val currentWidth = view.layoutParams.width
        val targetWidth = if (isActive) activeDotWidth else dotHeight

        // A dot already at its target width is left alone, colour included; width and colour are
        // only changed together.
        if (currentWidth == targetWidth) return

        // Animation is skipped when animate is false, as for newly built dots, or when
        // isAnimationEnabled on the context is false.
        if (animate && view.context.isAnimationEnabled) {
            val animatorSet = AnimatorSet()
            view.tag = animatorSet

            val widthAnimator = ValueAnimator.ofInt(currentWidth, targetWidth).apply {
                duration = animationDuration.inWholeMilliseconds
                addUpdateListener { animator ->
                    updateDotWidth(view, animator)
                }
            }

            // Starts from the drawable's current colour, so an interrupted change continues from
            // where it stopped; ArgbEvaluatorCompat blends each colour channel instead of
            // interpolating the raw int.
            val colorAnimator = ValueAnimator
                .ofInt((view.background as RoundedColorDrawable).currentColor, if (isActive) activeColor else inactiveColor)
                .apply {
                    duration = animationDuration.inWholeMilliseconds
                    setEvaluator(ArgbEvaluatorCompat.getInstance())
                    addUpdateListener { animator ->
                        updateDotColor(view, animator)
                    }
                }

            animatorSet.playTogether(widthAnimator, colorAnimator)
            animatorSet.start()
        } else {
            // Reassigning layoutParams, not just changing width, is what makes the view request a
            // new layout.
            view.layoutParams = view.layoutParams.apply {
                width = targetWidth
            }
            (view.background as RoundedColorDrawable).currentColor = if (isActive) activeColor else inactiveColor
        }
    }

    /**
     * Called on each animation frame; reassigning layoutParams requests a layout with the
     * interpolated width.
     */
    private fun updateDotWidth(view: View, animator: ValueAnimator) {
        view.layoutParams = view.layoutParams.apply {
            width = animator.animatedValue as Int
        }
    }

    private fun updateDotColor(view: View, animator: ValueAnimator) {
        (view.background as RoundedColorDrawable).currentColor = animator.animatedValue as Int
    }

    /**
     * Cancels every dot's stored animator before detaching, so no update listener keeps resizing a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        children.forEach { view ->
            (view.tag as? Animator)?.cancel()
        }
        super.onDetachedFromWindow()
    }

}
