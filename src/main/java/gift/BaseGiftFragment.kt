/*
 * Sets up the gift screen's MotionLayout, Lottie files and transitions, and carries out the
 * requests its view model makes through the Listener callbacks. On view creation it installs an
 * insets handler that rewrites top margins in both constraint sets. It also forwards each
 * completed transition to the view model, sets a fade exit transition and loads two Lottie files,
 * whose parsed compositions go to the view model. The view model later calls back into
 * playEntryAnimation, clearReturnTransition and isReducedMotion.
 */
package gift

import android.content.res.Resources
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding3.ProfileLayoutBinding
import app.extensions.isAnimationEnabled
import com.ixtafen.ui.loadLottieAnimation
import app.searchbar.MotionLayoutListener
import com.ixtafen.core.arch.BaseFragment
import ui.widgets.ViewIds
import ui.widgets.WidgetDimens

abstract class BaseGiftFragment<VM : GiftViewModel> : BaseFragment<VM, ProfileLayoutBinding>(), GiftViewModel.Listener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Push the top views below the status bar in both the start and end states.
        binding.mMotionLayout.setOnApplyWindowInsetsListener { _, insets ->
            binding.mMotionLayout.getConstraintSet(ViewIds.start)
                .also {
                    applyInsetsToConstraints(it, view.resources, insets)
                }
            binding.mMotionLayout.getConstraintSet(ViewIds.end).also {
                applyInsetsToConstraints(it, view.resources, insets)
            }
            // The insets are returned exactly as received, after both constraint sets have been
            // updated.
            insets
        }

        binding.mMotionLayout.setTransitionListener(object : MotionLayoutListener() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Fires for whichever state the transition lands in; the base view model reacts by
                // asking this fragment to clear its return transition.
                viewModel.onAnimationFinished()
            }
        })

        // The platform's long animation time, in milliseconds, is used as the length of the exit
        // fade.
        val animDuration = requireContext().resources.getInteger(android.R.integer.config_longAnimTime)
        exitTransition = Fade()
            .setDuration(animDuration.toLong())

        bindWiggleAnimations()
    }

    private fun bindWiggleAnimations() {
        // The wiggle composition becomes the displayed one unless the view model skips the wiggle;
        // the unwrap composition is only stored until the view model swaps it in.
        loadLottieAnimation("lottie_wiggle.json", viewModel::setWiggleComposition)
        loadLottieAnimation("lottie_unwrapping.json", viewModel::setUnwrapComposition)
    }

    private fun applyInsetsToConstraints(
        constraintSet: ConstraintSet,
        resources: Resources,
        insets: WindowInsets
    ) {
        // The top content gets its dimension margin plus the status bar height, e.g. 16 px + 63 px
        // = 79 px, while the top bar gets only the inset; since the end set is handled second, it
        // is the last one applied to the layout.
        constraintSet.setMargin(
            ViewIds.topContent,
            ConstraintSet.TOP,
            resources.getDimensionPixelSize(WidgetDimens.topContentMargin) + insets.systemWindowInsetTop
        )
        constraintSet.setMargin(
            ViewIds.topBar,
            ConstraintSet.TOP,
            insets.systemWindowInsetTop
        )
        constraintSet.applyTo(binding.mMotionLayout)
    }

    override fun playEntryAnimation() {
        if (requireContext().isAnimationEnabled) {
            // With animations enabled, the motion transition and the Lottie view start together.
            binding.mMotionLayout.transitionToEnd()
            binding.mAnimation.playAnimation()
        } else {
            // Without animations, the layout jumps straight to a progress value and the action
            // button is disabled 300 ms (3 × 100) later.
            binding.mMotionLayout.progress = 100f
            binding.mMotionLayout.postDelayed({
                binding.mActionButton.isEnabled = false
            }, 3 * 100L)
        }
    }

    override fun clearReturnTransition() {
        returnTransition = null
    }

    override fun isReducedMotion(): Boolean {
        // Returns the context's isAnimationEnabled value; the view model's finishWiggle runs its
        // end action only when this returns false.
        return requireContext().isAnimationEnabled
    }
}
