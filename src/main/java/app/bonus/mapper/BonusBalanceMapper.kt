package app.bonus.mapper

import app.data.toAmount
import bonus.BonusBalance
import statement.BonusBalance as BonusBalanceDto

/**
 * Maps the bonus service's balance to the app's bonus balance.
 */
object BonusBalanceMapper {
    fun toDomain(dto: BonusBalanceDto): BonusBalance = BonusBalance(
        balance = dto.balance.toAmount(),
        partnerBalance = dto.partnerBalance?.toAmount()
    )
}
