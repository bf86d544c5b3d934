/*
 * A vertical LinearLayout that inflates the feedback layout into itself and hosts a
 * CustomerFeedbackViewModel. setViewModel swaps models in order: it deactivates the old one,
 * stores the new one in the binding, registers the visibility listener (or hides the view when
 * there is no model), then activates it. activate and deactivate forward to the current model.
 * They call it only when its state allows, so repeated calls don't activate or deactivate it
 * twice.
 */
package app.feedback.factory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.extensions.getLayoutInflater
import app.feedback.ViewIds2
import com.ixtafen.core.arch.mvvm.ViewModel
import com.ixtafen.core.ui.utils.enableNestedScrolling
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel
import databinding.FeedbackFragmentBinding

internal class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout to this view, and the also block sets orientation, padding and
     * the comment field once at construction.
     */
    val binding = FeedbackFragmentBinding.inflate(context.getLayoutInflater(), this, true).also {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelOffset(ViewIds2.firstView)
        this.setPadding(padding, padding, padding, padding)

        val editText = it.commentInput.inputField
        editText.enableNestedScrolling()
        // Turning off horizontal scrolling makes the comment input wrap long lines instead of
        // scrolling sideways.
        editText.setHorizontallyScrolling(false)
    }

    private fun updateViewVisibility(state: CustomerFeedbackViewModel.FeedbackState) {
        val shouldShowView = state != CustomerFeedbackViewModel.FeedbackState.HIDDEN
        val isCurrentlyVisible = this.visibility == View.VISIBLE
        // Every state except HIDDEN shows the view. HIDDEN uses GONE, so the view takes no layout
        // space, and visibility is written only when it changes.
        if (isCurrentlyVisible != shouldShowView) this.visibility = if (shouldShowView) View.VISIBLE else View.GONE
    }

    fun setViewModel(viewModel: CustomerFeedbackViewModel?) {
        // The outgoing model is deactivated first, and only if it is ACTIVE.
        binding.viewModel?.let { deactivateModel(it) }
        binding.viewModel = viewModel
        // With a null model no listener will report state, so the view is hidden directly.
        binding.viewModel?.setStateChangeListener(::updateViewVisibility) ?: updateViewVisibility(
            CustomerFeedbackViewModel.FeedbackState.HIDDEN)
        binding.viewModel?.let { activateModel(it) }
    }

    private fun activateModel(model: ViewModel) {
        if (model.state == ViewModel.State.INACTIVE) model.activate()
    }

    private fun deactivateModel(model: ViewModel) {
        if (model.state == ViewModel.State.ACTIVE) model.deactivate()
    }

    fun activate() {
        binding.viewModel?.let { activateModel(it) }
    }

    fun deactivate() {
        binding.viewModel?.let { deactivateModel(it) }
    }

    fun bindRetry() {
        // Does nothing without a model; otherwise it passes the model a block that starts the
        // rating bar animation.
        binding.viewModel?.runRatingAnimationOnce { binding.ratingBar.startAnimation() }
    }

}
