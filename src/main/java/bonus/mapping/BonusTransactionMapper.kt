/*
 * Turns member bonus transactions into statement items for display. The amount is always set in
 * DKK, and BonusStatusFormatter derives the description and state text from the transaction's type
 * and status. Membership affects only the state text.
 */
package bonus.mapping

import bonus.BonusStatementItem
import com.ixtafen.bonus.domain.BonusTransactionState
import di.memberbonus.BonusStatusFormatter
import di.memberbonus.MemberBonusTransaction
import money.Amount

fun MemberBonusTransaction.toBonusTransaction(isMember: Boolean): BonusStatementItem =
    BonusStatementItem(
        amount = Amount("DKK", amount),
        description = BonusStatusFormatter.typeDisplayName(type, status),
        state = BonusStatusFormatter.stateDisplayName(type, status, isMember),
        receiptId = receiptId,
        id = id,
        uniqueId = uniqueId,
        transactionId = transactionId,
        createdAt = bonusDate,
        title = title,
        receiptDetailState = BonusTransactionState.UNKNOWN,
        department = "",
        paymentMethod = "",
        priceAsText = "",
        bonusTransactionType = null,
    )

fun List<MemberBonusTransaction>.toBonusTransactions(isMember: Boolean) = map { it.toBonusTransaction(isMember) }
