package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import q8.c_2

/**
 * Bonus totals broken down by type and by month, plus the overall amount.
 */
data class BonusStatistics(
    @c_2("byType")
    val byType: List<BonusByType>,
    @c_2("byMonth")
    val byMonth: List<BonusByMonth>,
    @c_2("totalAmount")
    val totalAmount: AmountModel
)
