/*
 * Drives a multi-step wizard pager as a bindable view model, exposing the current step, the page
 * to move to, and toolbar elevation and footer alpha derived from scrolling. advance() only
 * publishes nextStepPosition; the pager then reports the selected page through onPageSelected,
 * which updates currentStepIndex and resets the scroll-driven chrome. items and dialogListener
 * must be assigned before any of these run.
 */
package ui.widgets2

import app.searchbar.DimenDefaults
import app.ui.text.Dimensions
import app.ui.text.TextResource
import app.databinding.BR
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import kotlin.properties.Delegates

class WizardController @javax.inject.Inject constructor(
    dimenResource: Dimensions,
) : BaseViewModel<Any>(), WizardScroller {

    var items: List<WizardStep> by Delegates.notNull()

    /**
     * Changing the index also notifies currentButton, whose value derives from it.
     */
    var currentStepIndex by bindFields(
        value = 0,
        bindableFieldIds = intArrayOf(BR.currentStepIndex, BR.currentButton),
    )
        private set

    var dialogListener: OnWizardDialogResultListener by Delegates.notNull()

    /**
     * Requested page; currentStepIndex changes only once the pager calls onPageSelected.
     */
    var nextStepPosition by bindField(
        value = 0,
        bindableFieldId = BR.nextStepPosition,
        false,
    )
        private set

    var toolbarElevation: Float by bindField(
        value = 0f,
        bindableFieldId = BR.toolbarElevation,
        false,
    )
        private set

    var toolbarElevationAnimated: Float by bindField(
        value = 0f,
        bindableFieldId = BR.toolbarElevationAnimated,
        false,
    )
        private set

    var footerAlpha: Float by bindField(
        value = 0f,
        bindableFieldId = BR.footerAlpha,
        false,
    )
        private set

    var footerAlphaAnimated: Float by bindField(
        value = 0f,
        bindableFieldId = BR.footerAlphaAnimated,
        false,
    )
        private set

    private var minElevation = 0f
    private var minAlpha = 0f
    private val maxElevation: Float = dimenResource.getDimension(DimenDefaults.toolbarElevation)
    private val maxAlpha: Float = 1f

    /**
     * Every step is asked to scroll to top, so the toolbar drops to minElevation and the footer
     * starts fully opaque for a scrollable step, or at minAlpha otherwise.
     */
    val onPageSelected: (Int) -> Unit = { position ->
        currentStepIndex = position
        items.forEach { it.requestScrollToTop() }
        toolbarElevationAnimated = minElevation
        footerAlphaAnimated = if (items[position].isScrollable) maxAlpha else minAlpha
    }

    val currentButton
        get(): TextResource = (items[currentStepIndex] as? WizardStep)?.button ?: TextResource.empty()

    val stepCount
        get() = items.size

    fun advance() {
        if (hasNextStep()) {
            goToNextStep()
        } else {
            // On the last step, advancing ends the wizard through onCancelled.
            dialogListener.onCancelled()
        }
    }

    // Interpolates toolbar elevation and footer alpha from the scroll progress of the content.
    override fun onScroll(content: StepState) {
        // With minimums of 0, scrollable content at progress 0.25 gives a quarter of maxElevation
        // and footerAlpha 0.75; non-scrollable content gives 0 for both.
        toolbarElevation = (if (content.isScrollable) content.progress else 0f) *
                (maxElevation - minElevation) + minElevation
        footerAlpha = if (content.isScrollable) {
            (1 - content.progress) * (maxAlpha - minAlpha) + minAlpha
        } else {
            minAlpha
        }
    }

    val hasMultipleSteps
        get(): Boolean = stepCount > 1

    /**
     * With three steps, true only for indices 0 and 1.
     */
    private fun hasNextStep(): Boolean = currentStepIndex < stepCount - 1

    private fun goToNextStep() {
        nextStepPosition = currentStepIndex + 1
    }

    fun notifyDialogListener() {
        dialogListener.onPageSelected(currentStepIndex)
    }
}
