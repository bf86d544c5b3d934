/*
 * Gson-mapped bonus breakdown entry for one bonus type, with its display name, percentage and
 * amount.
 */
package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import com.google.gson.annotations.SerializedName

data class BonusByType(
    @SerializedName("bonusType")
    val bonusType: String,
    @SerializedName("bonusTypeDisplayName")
    val bonusTypeDisplayName: String,
    @SerializedName("percentage")
    val percentage: Float,
    @SerializedName("amount")
    val amount: AmountModel
)
