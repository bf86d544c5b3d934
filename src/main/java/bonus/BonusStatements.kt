/*
 * Immutable list of statement items plus a cursor string that may be null.
 */
package bonus

data class BonusStatements(
    val statements: List<BonusStatementItem>,
    val nextCursor: String?,
)
