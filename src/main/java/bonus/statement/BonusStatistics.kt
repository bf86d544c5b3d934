/*
 * Gson-mapped bonus statistics: breakdowns by type and by month, plus the total amount.
 */
package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import com.google.gson.annotations.SerializedName

data class BonusStatistics(
    @SerializedName("byType")
    val byType: List<BonusByType>,
    @SerializedName("byMonth")
    val byMonth: List<BonusByMonth>,
    @SerializedName("totalAmount")
    val totalAmount: AmountModel
)
