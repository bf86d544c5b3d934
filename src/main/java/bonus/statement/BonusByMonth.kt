package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import org.threeten.bp.Instant
import q8.c_2

/**
 * Bonus total for one month, with its percentage share.
 */
data class BonusByMonth(
    @c_2("date")
    val date: Instant,
    @c_2("percentage")
    val percentage: Float,
    @c_2("amount")
    val amount: AmountModel
)
