/*
 * Row model for one bonus type, holding its list position, display name and percentage as a
 * whole-number label.
 */
package app.bonus2

import app.menu2.DiffItem
import bonus.BonusByType
import kotlin.math.roundToInt

class BonusItem(position: Int, bonusByType: BonusByType) : DiffItem {

    val position: Int = position
    val title: String = bonusByType.bonusTypeDisplayName
    /**
     * The percentage is rounded to the nearest integer, so 12.4 becomes "12%".
     */
    val amountText: String = "${bonusByType.percentage.roundToInt()}%"

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is BonusItem && other.position == position && other.title == title &&
            other.amountText == amountText
    }

    /**
     * Content equality checks only the title, while identity needs all three fields to match.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean = other is BonusItem && other.title == title
}
