package feedback

import app.feedback3.CustomerFeedbackOptionModel
import com.google.gson.annotations.SerializedName

/**
 * Body of the options call: the options a chain offers, each tied to a rating.
 */
data class CustomerFeedbackOptionsResponse(
    @SerializedName("options") val options: List<CustomerFeedbackOptionModel>,
)
