/*
 * Gson-mapped page of bonus statement items with a nullable next-page cursor.
 */
package bonus.statement

import com.google.gson.annotations.SerializedName

data class BonusStatements(
    @SerializedName("items")
    val items: List<BonusStatementItem>,
    @SerializedName("nextCursor")
    val nextCursor: String?
)
