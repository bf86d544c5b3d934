/*
 * Gson-mapped record of one month's bonus: the month's instant, its percentage and the amount.
 */
package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import org.threeten.bp.Instant
import com.google.gson.annotations.SerializedName

data class BonusByMonth(
    @SerializedName("date")
    val date: Instant,
    @SerializedName("percentage")
    val percentage: Float,
    @SerializedName("amount")
    val amount: AmountModel
)
