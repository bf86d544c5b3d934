package bonus.statement

import q8.c_2

/**
 * One page of statement items; nextCursor requests the next page and is null on the last one.
 */
data class BonusStatements(
    @c_2("items")
    val items: List<BonusStatementItem>,
    @c_2("nextCursor")
    val nextCursor: String?
)
