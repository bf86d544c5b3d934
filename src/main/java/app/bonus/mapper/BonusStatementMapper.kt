package app.bonus.mapper

import app.data.toAmount
import bonus.BonusStatementItem
import com.ixtafen.bonus.domain.BonusTransactionState
import com.ixtafen.bonus.domain.BonusTransactionType
import bonus.statement.BonusStatementItem as BonusStatementItemDto

/**
 * Maps the statement items of the bonus service to the app's items. The service sends type and
 * state as its wire names (the ones of the coop BonusTransactionType and BonusState); a name this
 * app does not know maps to UNKNOWN.
 */
object BonusStatementMapper {

    fun toDomain(items: List<BonusStatementItemDto>): List<BonusStatementItem> = items.map(::toDomain)

    fun toDomain(dto: BonusStatementItemDto): BonusStatementItem = BonusStatementItem(
        id = dto.id,
        uniqueId = dto.id.toString(),
        transactionId = null,
        title = dto.title,
        createdAt = dto.createdAt,
        amount = dto.amount.toAmount(),
        type = toType(dto.type),
        typeDisplayName = dto.typeDisplayName,
        state = toState(dto.state),
        stateDisplayName = dto.stateDisplayName,
        fromDisplayName = dto.fromDisplayName,
        toDisplayName = dto.toDisplayName,
        detailsDisplayName = dto.detailsDisplayName,
        receiptId = dto.receiptId
    )

    fun toType(type: String?): BonusTransactionType = when (type) {
        "Payment" -> BonusTransactionType.PAYMENT
        "Refund" -> BonusTransactionType.REFUND
        "Fixed", "FixedBonus" -> BonusTransactionType.FIXED_BONUS
        "Employee", "EmployeeBonus", "BonusLoad" -> BonusTransactionType.EMPLOYEE_BONUS
        "BonusAdjustment" -> BonusTransactionType.BONUS_ADJUSTMENT
        else -> BonusTransactionType.UNKNOWN
    }

    fun toState(state: String?): BonusTransactionState = when (state) {
        "Waiting" -> BonusTransactionState.WAITING
        "Success", "Successful" -> BonusTransactionState.SUCCESSFUL
        "Cancelled", "Declined", "Reverted" -> BonusTransactionState.CANCELLED
        else -> BonusTransactionState.UNKNOWN
    }
}
