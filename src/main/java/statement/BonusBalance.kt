package statement

import com.google.gson.annotations.SerializedName
import com.ixtafen.core.model.data.AmountModel

/**
 * The member's bonus balance as the bonus service sends it; partnerBalance is absent for members
 * without a partner account.
 */
data class BonusBalance(
    @SerializedName("balance")
    val balance: AmountModel,
    @SerializedName("partnerBalance")
    val partnerBalance: AmountModel?
)
