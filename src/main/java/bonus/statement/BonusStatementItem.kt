package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import org.threeten.bp.Instant
import q8.c_2

/**
 * One bonus statement entry; the display name fields are shown text, while type and state hold
 * their raw values.
 */
data class BonusStatementItem(
    @c_2("id")
    val id: Long,
    @c_2("title")
    val title: String,
    @c_2("amount")
    val amount: AmountModel,
    @c_2("createdAt")
    val createdAt: Instant,
    @c_2("type")
    val type: String,
    @c_2("typeDisplayName")
    val typeDisplayName: String,
    @c_2("state")
    val state: String,
    @c_2("stateDisplayName")
    val stateDisplayName: String,
    @c_2("fromDisplayName")
    val fromDisplayName: String,
    @c_2("toDisplayName")
    val toDisplayName: String,
    @c_2("detailsDisplayName")
    val detailsDisplayName: String?,
    @c_2("receiptId")
    val receiptId: String?
)
