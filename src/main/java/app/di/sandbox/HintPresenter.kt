/*
 * Sandbox view model that shows sample hints. Each public method builds a Hint with the same title
 * and message strings, but with a different anchor view and highlight shape. Some hints add a left
 * action or left and right actions, and their callbacks only show a toast. Every hint goes through
 * showHint, which runs hintManager.showHint inside launchUntilOnDestroy and logs a failure as
 * "Hint not shown".
 */
package app.di.sandbox

import android.content.Context
import app.extensions.showToast
import app.sandbox.StringIds
import app.sandbox.ViewIds
import app.ui.text.TextResource
import com.ixtafen.core.arch.dialogs.HintManager
import com.ixtafen.core.ui.hintview.Hint
import core.mvvm.BaseViewModel
import javax.inject.Inject
import logging.AppLogger

class HintPresenter @Inject constructor(private val context: Context, private val hintManager: HintManager) : BaseViewModel<Any>() {

    fun showFirstHint() {
        showHint(Hint.HintBuilder().setTitle(TextResource.string(StringIds.hintTitle))
            .setMessage(TextResource.string(StringIds.hintMessage))
            .setAnchor(ViewIds.firstHintAnchor, Hint.AnchorHighlight.RECTANGLE)
            .build())
    }

    fun showSecondHint() {
        showHint(Hint.HintBuilder().setTitle(TextResource.string(StringIds.hintTitle))
            .setMessage(TextResource.string(StringIds.hintMessage))
            .setAnchor(ViewIds.secondHintAnchor, Hint.AnchorHighlight.RECTANGLE)
            .build())
    }

    fun showThirdHint() {
        showHint(Hint.HintBuilder().setTitle(TextResource.string(StringIds.hintTitle))
            .setMessage(TextResource.string(StringIds.hintMessage))
            .setAnchor(ViewIds.thirdHintAnchor, Hint.AnchorHighlight.RECTANGLE)
            .build())
    }

    /**
     * Has a single left action, anchored on singleActionHintAnchor with a rectangle highlight.
     */
    fun showHintWithLeftAction() {
        showHint(Hint.HintBuilder().setTitle(TextResource.string(StringIds.hintTitle))
            .setMessage(TextResource.string(StringIds.hintMessage))
            .setLeftAction(TextResource.string(StringIds.hintLeftAction), this::onPrimaryActionLeft)
            .setAnchor(ViewIds.singleActionHintAnchor, Hint.AnchorHighlight.RECTANGLE)
            .build())
    }

    /**
     * The only hint with two actions, and the only one that uses CIRCLE_INNER. Each button gets
     * its own callback.
     */
    fun showHintWithTwoActions() {
        showHint(Hint.HintBuilder().setTitle(TextResource.string(StringIds.hintTitle))
            .setMessage(TextResource.string(StringIds.hintMessage))
            .setLeftAndRightActions(TextResource.string(StringIds.hintLeftAction), this::onSecondaryActionLeft,
                TextResource.string(StringIds.hintRightAction), this::onSecondaryActionRight)
            .setAnchor(ViewIds.twoActionsHintAnchor, Hint.AnchorHighlight.CIRCLE_INNER)
            .build())
    }

    /**
     * Same as the first three hints except for the CIRCLE highlight and the circleHintAnchor view.
     */
    fun showCircleHint() {
        showHint(Hint.HintBuilder().setTitle(TextResource.string(StringIds.hintTitle))
            .setMessage(TextResource.string(StringIds.hintMessage))
            .setAnchor(ViewIds.circleHintAnchor, Hint.AnchorHighlight.CIRCLE)
            .build())
    }

    private fun showHint(hint: Hint) {
        // The second lambda receives the error as it and logs it together with the fixed message.
        launchUntilOnDestroy({ hintManager.showHint(hint) }, { AppLogger.error(it, "Hint not shown") })
    }

    private fun onPrimaryActionLeft() {
        context.showToast("Left action")
    }

    /**
     * Shows the same toast text as onPrimaryActionLeft but is kept as a separate callback for the
     * two-action hint.
     */
    private fun onSecondaryActionLeft() {
        context.showToast("Left action")
    }

    private fun onSecondaryActionRight() {
        context.showToast("Right action")
    }
}
