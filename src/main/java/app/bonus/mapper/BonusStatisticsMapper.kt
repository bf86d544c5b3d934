package app.bonus.mapper

import app.data.toAmount
import bonus.BonusByMonth
import bonus.BonusByType
import bonus.BonusStatistics
import bonus.statement.BonusStatistics as BonusStatisticsDto

/**
 * Maps the bonus service's statistics (bonus by type and by month, and the total) to the app's.
 */
object BonusStatisticsMapper {
    fun toDomain(dto: BonusStatisticsDto): BonusStatistics = BonusStatistics(
        byType = dto.byType.map {
            BonusByType(
                bonusType = it.bonusType,
                bonusTypeDisplayName = it.bonusTypeDisplayName,
                percentage = it.percentage,
                amount = it.amount.toAmount()
            )
        },
        byMonth = dto.byMonth.map {
            BonusByMonth(date = it.date, percentage = it.percentage, amount = it.amount.toAmount())
        },
        totalAmount = dto.totalAmount.toAmount()
    )
}
