/*
 * Helpers that push values onto bonus views. They animate a progress bar, which swaps in an
 * animated image once full. They also tint and fade list items by position, and set
 * ConstraintLayout bias and percent height. Each helper takes the target view first and writes to
 * it or to its layout params.
 */
package app.bonus.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.resolveThemeAttribute
import com.ixtafen.bonus.view.BonusSummaryView
import com.ixtafen.bonus.view.CoopProgressView

fun bindBonusProgress(progressContainer: ViewGroup, progress: Int, max: Int) {
    val bonusImage: ImageView = progressContainer.findViewById(ViewIds.bonusImage)!!
    val bonusProgress: CoopProgressView = progressContainer.findViewById(ViewIds.bonusProgress)!!

    // Returns early when the bar already shows this value, so rebinding the same number does not
    // replay the animation.
    if (bonusProgress.progress == progress) {
        return
    }
    // Resets to the still image first, because an earlier full progress may have left the animated
    // image in place.
    bonusImage.setImageResource(DrawableIds.bonusStatic)
    bonusProgress.setMax(max)
    if (progress > 0) {
        // Counts from 0 up to the target over one second and pushes each step into the bar; for
        // example, progress 40 animates 0 to 40.
        val animator = ValueAnimator.ofInt(0, progress).apply {
            duration = 1000
            addUpdateListener { updateProgress(bonusProgress, it) }
        }

        // Only a full or overfull bar gets the animated image, and only after the count-up ends;
        // zero or negative progress skips animation entirely.
        if (progress >= max) {
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    bonusImage.setImageResource(DrawableIds.bonusAnimated)
                    with(bonusImage.drawable as AnimatedVectorDrawable) {
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
        }
        animator.start()
    } else
        bonusProgress.progress = progress
}

fun applyBonusStyle(view: View, value: Int?) {
    val position = value ?: 0
    // Null counts as position 0. Integer division lowers opacity every two positions: 0 and 1 give
    // 1.0, 2 and 3 give 0.8. Even positions get the primary color and odd positions the secondary.
    val alpha = 1f - 0.2f * (position / 2)
    val color = if (position % 2 == 0) ColorRes.primary else ColorRes.secondary
    val resolvedColor = view.context.resolveThemeAttribute(color)

    view.alpha = alpha
    view.backgroundTintList = ColorStateList.valueOf(resolvedColor)

}

fun setHorizontalBias(view: View, bias: Float) {
    // The cast fails unless the parent is a ConstraintLayout; reassigning the params makes the
    // view lay out again with the new bias.
    val params = (view.layoutParams as ConstraintLayout.LayoutParams)
    params.horizontalBias = bias
    view.layoutParams = params
}

fun setBonusSummary(view: BonusSummaryView, value: Float, symbol: String) {
    view.setBalance(value, symbol)
}

private fun updateProgress(bonusProgress: CoopProgressView, animator: ValueAnimator) {
    bonusProgress.progress = animator.animatedValue as Int
}

/**
 * A month's bar of the bonus overview's graph: as tall as the month's [fraction] of its row
 * (the bar sits in a ConstraintLayout with a percent height).
 */
fun setFraction(view: View, fraction: Float) {
    val params = (view.layoutParams as ConstraintLayout.LayoutParams)
    params.matchConstraintPercentHeight = fraction
    view.layoutParams = params
}
