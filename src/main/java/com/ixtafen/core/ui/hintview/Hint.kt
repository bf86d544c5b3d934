/*
 * Describes one hint: an anchor view id, title and message text, up to two action buttons with
 * their listeners, and how the anchor is highlighted. Hints are put together through HintBuilder.
 * Its setters return the builder for chaining, and build checks the collected fields before it
 * creates the Hint. HintViewOverlay later reads these fields to place the bubble and wire up its
 * buttons.
 */
package com.ixtafen.core.ui.hintview

import androidx.annotation.IdRes
import app.ui.text.TextResource

class Hint(
    @get:IdRes val anchorViewId: Int,
    val title: TextResource,
    val message: TextResource,
    val leftActionListener: Runnable?,
    val leftActionText: TextResource,
    val rightActionListener: Runnable?,
    val rightActionText: TextResource,
    val anchorHighlight: AnchorHighlight
) {

    enum class AnchorHighlight {
        RECTANGLE, CIRCLE, CIRCLE_INNER
    }

    /**
     * Equality compares only the anchor id, title, message and the two action texts, so two hints
     * that differ only in their listeners or highlight style are equal. hashCode combines the same
     * fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hint) return false

        if (anchorViewId != other.anchorViewId) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (leftActionText != other.leftActionText) return false
        if (rightActionText != other.rightActionText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = anchorViewId
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + leftActionText.hashCode()
        result = 31 * result + rightActionText.hashCode()
        return result
    }

    override fun toString(): String {
        return "Hint(anchorViewId=$anchorViewId, title=$title, message=$message, leftActionListener=$leftActionListener, leftActionText=$leftActionText, rightActionListener=$rightActionListener, rightActionText=$rightActionText, anchorHighlight=$anchorHighlight)"
    }

    class HintBuilder {
        private var title: TextResource = TextResource.empty()
        private var message: TextResource = TextResource.empty()
        private var leftActionText: TextResource = TextResource.empty()
        private var rightActionText: TextResource = TextResource.empty()

        /**
         * Zero is the unset value, and build rejects it.
         */
        @IdRes
        private var anchorViewId = 0
        private var leftActionListener: Runnable? = null
        private var rightActionListener: Runnable? = null
        /**
         * Stays null until setAnchor runs, so build fails through requireNotNull with
         * IllegalArgumentException if no anchor was given.
         */
        private var anchorHighlight: AnchorHighlight? = null

        /**
         * Sets a single action and clears any right action left by an earlier
         * setLeftAndRightActions call, so the last action setter called wins.
         */
        fun setLeftAction(actionText: TextResource, actionListener: Runnable): HintBuilder {
            this.leftActionListener = actionListener
            this.leftActionText = actionText
            this.rightActionListener = null
            this.rightActionText = TextResource.empty()
            return this
        }

        fun setLeftAndRightActions(
            leftActionText: TextResource,
            leftActionListener: Runnable,
            rightActionText: TextResource,
            rightActionListener: Runnable
        ): HintBuilder {
            this.leftActionListener = leftActionListener
            this.leftActionText = leftActionText
            this.rightActionListener = rightActionListener
            this.rightActionText = rightActionText
            return this
        }

        fun setAnchor(@IdRes anchorViewId: Int, highlight: AnchorHighlight): HintBuilder {
            this.anchorViewId = anchorViewId
            this.anchorHighlight = highlight
            return this
        }

        fun build(): Hint {
            // At least one of title or message must be non-empty, otherwise IllegalStateException
            // is thrown; for example, calling only setMessage leaves the title empty but still
            // passes.
            check(title.isNotEmpty() || message.isNotEmpty()) { "Hint title or message must be set" }
            check(anchorViewId != 0) { "Anchor view id is missing" }
            return Hint(
                anchorViewId,
                title,
                message,
                leftActionListener,
                leftActionText,
                rightActionListener,
                rightActionText,
                requireNotNull(anchorHighlight)
            )
        }

        fun setMessage(message: TextResource): HintBuilder {
            this.message = message
            return this
        }

        fun setTitle(title: TextResource): HintBuilder {
            this.title = title
            return this
        }
    }
}
