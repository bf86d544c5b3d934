/*
 * Gson maps one bonus statement entry: an id, title, amount, creation instant, and type and state
 * codes, each paired with a display name.
 */
package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import org.threeten.bp.Instant
import com.google.gson.annotations.SerializedName

/**
 * Only detailsDisplayName and receiptId are nullable; every other field is declared non-null.
 */
data class BonusStatementItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("amount")
    val amount: AmountModel,
    @SerializedName("createdAt")
    val createdAt: Instant,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeDisplayName")
    val typeDisplayName: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("stateDisplayName")
    val stateDisplayName: String,
    @SerializedName("fromDisplayName")
    val fromDisplayName: String,
    @SerializedName("toDisplayName")
    val toDisplayName: String,
    @SerializedName("detailsDisplayName")
    val detailsDisplayName: String?,
    @SerializedName("receiptId")
    val receiptId: String?
)
