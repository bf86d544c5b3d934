/*
 * Carries receipt feedback with optional chain and store ids and names. Gson maps receiptId to
 * reference and message to feedback.
 */
package app.feedback3

import com.google.gson.annotations.SerializedName

/**
 * Unlike the item model, options here is non-null.
 */
data class CustomerFeedbackModel(
    @SerializedName("receiptId") val reference: String,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("chainName") val chainName: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("rating") val rating: Int,
    @SerializedName("options") val options: List<String>,
    @SerializedName("message") val feedback: String,
    @SerializedName("state") val state: String,
)
