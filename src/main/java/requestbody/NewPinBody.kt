package requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body of the PUT that sets the member's payment PIN.
 */
data class NewPinBody(
    @SerializedName("pin")
    val pin: String
)
