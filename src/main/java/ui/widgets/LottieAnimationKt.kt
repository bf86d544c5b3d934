/*
 * Plays a Lottie composition on a view with the given repeat count and forwards its start and
 * repeat events to the two callbacks.
 */
@file:JvmName("LottieAnimationKt")

package ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import app.extensions.isAnimationEnabled

fun playAnimation(
    view: LottieAnimationView,
    composition: LottieComposition?,
    repeatCount: Int,
    lottieOnAnimationStarted: () -> Unit,
    lottieOnAnimationRepeated: () -> Unit
) {
    val context = view.context

    // With animations disabled, both callbacks run once at once, even for a null composition, and
    // nothing plays, so callers still proceed.
    if (!context.isAnimationEnabled) {
        lottieOnAnimationStarted.invoke()
        lottieOnAnimationRepeated.invoke()
        return
    }
    if (composition == null) return

    // Removing earlier listeners keeps a reused view from also invoking callbacks passed by a
    // previous call.
    view.removeAllAnimatorListeners()

    view.setRepeatCount(repeatCount)
    view.setComposition(composition)

    view.addAnimatorListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                lottieOnAnimationStarted.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                lottieOnAnimationRepeated.invoke()
            }
        }
    )

    view.playAnimation()
}
