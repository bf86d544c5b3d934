package bonus.statement

import com.ixtafen.core.model.data.AmountModel
import q8.c_2

/**
 * Bonus total for one bonus type, with a display name and its percentage share.
 */
data class BonusByType(
    @c_2("bonusType")
    val bonusType: String,
    @c_2("bonusTypeDisplayName")
    val bonusTypeDisplayName: String,
    @c_2("percentage")
    val percentage: Float,
    @c_2("amount")
    val amount: AmountModel
)
