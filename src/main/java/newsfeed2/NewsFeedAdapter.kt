/*
 * Extends the feed adapter with a purchase feedback row. For that view type it inflates the chain
 * list item and inserts a FeedbackView above the receipt in code. It binds
 * NewsFeedPurchaseItemViewModel items to those rows. Holders activate the feedback view while
 * attached to the window, and visibility reports from the decoration make it retry binding.
 */
package newsfeed2

import app.menu2.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import ui.databinding.ChainListItemBinding
import app.ui.decor.FeedbackAwareAdapter
import app.ui.decor.ItemRect
import app.ui.decor.RectDecoratable
import app.extensions.getLayoutInflater
import app.extensions.setAttachListeners
import app.feed.FeedAdapter
import app.feedback.factory.FeedbackView

class NewsFeedAdapter : FeedAdapter(), FeedbackAwareAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Every other view type is created by the base adapter.
        VIEW_TYPE_FEEDBACK -> FeedbackViewHolder(createFeedbackBinding(parent), bindingVariableId)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    /**
     * The cast assumes that feedback rows only hold NewsFeedPurchaseItemViewModel items, and it
     * throws otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is FeedbackViewHolder -> holder.bindItem(getItem(position) as NewsFeedPurchaseItemViewModel)
        else -> super.onBindViewHolder(holder, position)
    }

    private fun createFeedbackBinding(parent: ViewGroup): ChainListItemBinding =
        ChainListItemBinding.inflate(parent.context.getLayoutInflater(), parent, false).apply {
            addFeedbackView(root as ConstraintLayout)
        }

    private fun addFeedbackView(layout: ConstraintLayout) {
        // Throws if the inflated layout has no receipt view.
        val receipt = layout.findViewById<View>(R.id.receipt)!!
        val feedbackView = FeedbackView(layout.context).apply {
            id = R.id.feedback_item
            // MATCH_CONSTRAINT width, together with the start and end constraints set below, makes
            // the view as wide as the receipt.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.receipt_card_background)
            // Copies the receipt's elevation so both cards cast the same shadow depth.
            elevation = receipt.elevation
            layout.addView(this)
        }

        feedbackView.layoutParams = (feedbackView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val keyline16 = layout.context.resources.getDimensionPixelOffset(R.dimen.keyline_16)
            setMargins(leftMargin, keyline16, rightMargin, bottomMargin)
            // Anchors the view under top_message, and the keyline top margin spaces it from that
            // message.
            topToBottom = R.id.top_message
            startToStart = receipt.id
            endToEnd = receipt.id
        }

        val keyline16 = layout.context.resources.getDimensionPixelOffset(R.dimen.keyline_16)
        feedbackView.setPadding(keyline16, keyline16, keyline16, keyline16)

        // The receipt now hangs below the feedback view and keeps its spacing when that view is gone
        receipt.layoutParams = (receipt.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(leftMargin, 0, rightMargin, bottomMargin)
            topToBottom = feedbackView.id
            goneTopMargin = layout.context.resources.getDimensionPixelOffset(R.dimen.keyline_16)
        }
    }

    class FeedbackViewHolder(binding: ChainListItemBinding, viewModelBindingVarId: Int) : BindingViewHolder<NewsFeedPurchaseItemViewModel, ChainListItemBinding>(binding, viewModelBindingVarId), RectDecoratable {
        /**
         * Found lazily by the id assigned in addFeedbackView, and throws if absent.
         */
        private val feedbackView: FeedbackView by lazy { itemView.findViewById<FeedbackView>(R.id.feedback_item)!! }

        init {
            // Keeps the feedback view active only while the row is attached.
            binding.root.setAttachListeners(onAttached = { feedbackView.activate() }, onDetached = { feedbackView.deactivate() })
        }

        fun bindItem(itemViewModel: NewsFeedPurchaseItemViewModel) {
            bind(itemViewModel)
            feedbackView.setViewModel(itemViewModel.feedbackViewModel)
        }

        override fun checkVisibility(rect: ItemRect) {
            // Only retries when rect.isVisible returns true for this view with the argument 20.
            if (rect.isVisible(feedbackView, 20)) feedbackView.bindRetry()
        }
    }

    /**
     * Holders that do not implement RectDecoratable are ignored.
     */
    override fun onItemVisible(rect: ItemRect, viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is RectDecoratable) viewHolder.checkVisibility(rect)
    }
}

private const val VIEW_TYPE_FEEDBACK = 3
