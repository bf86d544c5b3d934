/*
 * Animates a view in or out as a circle that grows from, or shrinks to, the point
 * (settings.centerX, settings.centerY), while the view's foreground color fades to or from the
 * overlay color. onAppear and onDisappear each build an AnimatorSet that plays a decelerating
 * reveal and a linear color fade together. The largest radius is the distance from the center to
 * the farthest corner, so the circle covers the whole view. On disappear, a listener sets the view
 * GONE when the reveal ends.
 */
package app.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import app.extensions.isAnimationEnabled
import com.ixtafen.core.navigation.transitions.RevealTransitionSettings
import kotlin.math.sqrt

/**
 * Circular reveal played together with a fade of the view's foreground color.
 * Plays nothing when animations are disabled.
 */
class CircularRevealTransition(private val settings: RevealTransitionSettings) : Visibility() {

    /**
     * The foreground starts as the resolved overlay color and ends at 0, which as an ARGB int is
     * fully transparent. Over the same time the clip grows from settings.startRadius to the
     * farthest corner.
     */
    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator {
        val set = AnimatorSet()
        if (view.context.isAnimationEnabled) {
            set.playTogether(
                createColorAnimator(view, settings.overlayColor.resolve(view.context), 0),
                createRevealAnimator(
                    view = view,
                    from = settings.startRadius,
                    to = view.getMaxRadius(),
                    isReverse = false
                )
            )
        }
        return set
    }

    /**
     * Runs the appear animation in reverse: the overlay fades in from transparent while the circle
     * shrinks from the farthest corner back to startRadius.
     */
    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator {
        val set = AnimatorSet()
        if (view.context.isAnimationEnabled) {
            set.playTogether(
                createColorAnimator(view, 0, settings.overlayColor.resolve(view.context)),
                createRevealAnimator(
                    view = view,
                    from = view.getMaxRadius(),
                    to = settings.startRadius,
                    isReverse = true
                )
            )
        }
        return set
    }

    private fun createRevealAnimator(
        view: View,
        from: Int,
        to: Int,
        isReverse: Boolean
    ): Animator {
        // The center coordinates are relative to the view itself. The two radii are widened from
        // Int to Float for the platform call.
        val animator = ViewAnimationUtils
            .createCircularReveal(
                view,
                settings.centerX,
                settings.centerY,
                from.toFloat(),
                to.toFloat(),
            )
            .apply {
                interpolator = DecelerateInterpolator()
                // Only the shrinking run hides the view. The platform removes the reveal clip when
                // the animator ends, and without this step the view would show again at full size.
                if (isReverse) {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
                }
            }
        return animator
    }

    /**
     * ofArgb blends each color channel on its own, so the fade passes through proper in-between
     * colors rather than blending the packed integers.
     */
    private fun createColorAnimator(view: View, from: Int, to: Int) =
        ValueAnimator.ofArgb(from, to).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { onColorAnimationUpdate(view, it) }
        }

    /**
     * Takes the longest distance from the center to the four corners, truncated to Int. Example: a
     * 300×400 view with its center at (0, 0) gives corner distances 0, 300, 400 and 500, so the
     * result is 500.
     */
    private fun View.getMaxRadius(): Int {
        return arrayOf(
            distance(settings.centerX, settings.centerY, 0, 0),
            distance(settings.centerX, settings.centerY, width, 0),
            distance(settings.centerX, settings.centerY, 0, height),
            distance(settings.centerX, settings.centerY, width, height)
        )
            .maxOrNull()
            ?.toInt() ?: 0
    }

    /**
     * Euclidean distance, with the squares computed in Int and then converted. Example: dx = 3 and
     * dy = 4 gives sqrt(25) = 5.0.
     */
    private fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Double {
        val dx = x2 - x1
        val dy = y2 - y1
        return sqrt((dx * dx + dy * dy).toDouble())
    }

    private fun onColorAnimationUpdate(view: View, animator: ValueAnimator) {
        // Each frame replaces the foreground with a new ColorDrawable, so the view keeps the last
        // color once the animation stops.
        @ColorInt val value = animator.animatedValue as Int
        view.foreground = ColorDrawable(value)
    }
}
