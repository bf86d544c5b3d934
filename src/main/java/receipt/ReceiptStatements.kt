/*
 * A page of ReceiptItems plus a nextCursor, which may be null.
 */
package receipt

data class ReceiptStatements(
    val statements: List<ReceiptItem>,
    val nextCursor: String?
)
