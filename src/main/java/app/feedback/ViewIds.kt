package app.feedback

import app.databinding.BR

/**
 * The data-binding field ids of the customer feedback view (the app's BR ids, named as the
 * feedback view model and its binding read them): the option list notifies the list and the
 * spacing above it, which shows only while options can be picked.
 */
object ViewIds {
    @JvmField val _all = BR._all
    @JvmField val viewModel = BR.viewModel
    @JvmField val statusText = BR.statusText
    @JvmField val ratingOrFeedbackState = BR.ratingOrFeedbackState
    @JvmField val rating = BR.rating
    @JvmField val ratingValue = BR.ratingValue
    @JvmField val ratingState = BR.ratingState
    @JvmField val selectableOptions = BR.selectableOptions
    @JvmField val options = BR.options
    @JvmField val feedbackState = BR.feedbackState
    @JvmField val comment = BR.comment
    @JvmField val optionsList = BR.options
    @JvmField val optionSpacing = BR.selectableOptions
}
