package feedback

import app.feedback3.CustomerFeedbackItemModel
import com.google.gson.annotations.SerializedName

/**
 * Body of the recent-feedback call: the feedback items of the asked period.
 */
data class CustomerFeedbackRecentResponse(
    @SerializedName("items") val items: List<CustomerFeedbackItemModel>,
)
