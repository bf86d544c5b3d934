/*
 * Builds the progress card's display text once, at construction. Both point values default to 0
 * when the progress or its fields are missing, and the message is chosen by comparing them. The
 * label ids come from the ProgressLabels passed in and are resolved through Strings.
 */
package bonus3

import app.menu2.DiffItem
import app.res.ProgressValues
import app.ui.text.Strings
import bonus.BonusProgress
import app.extensions.formatNumberDefaultLocale

class BonusProgressItem(
    stringResources: Strings,
    content: ProgressLabels,
    private val bonusProgress: BonusProgress? = null,
    val showLoading: Boolean = false
) : DiffItem {

    val currentPoints: Int = bonusProgress?.limit?.value?.toInt() ?: 0
    val progressPoints: Int = bonusProgress?.amount?.value?.toInt() ?: 0
    val title: String = stringResources.getString(content.title)
    val subtitle: String = stringResources.getString(content.subtitle)
    /**
     * The null check comes first, so a loading placeholder shows the noProgress text. Example:
     * amount 150 with limit 500 gives belowTarget, 450 with limit 500 gives aboveTarget, and 500
     * or more gives completed.
     */
    val message: String =
        when {
            bonusProgress == null ->
                stringResources.getString(content.noProgress)
            progressPoints == 0 ->
                stringResources.getString(content.zeroProgress)
            progressPoints < currentPoints ->
                ProgressValues.remainingPoints(bonusProgress).let { values ->
                    if (progressPoints < 400f) {
                        stringResources.getString(
                            content.belowTarget,
                            values.formatNumberDefaultLocale()
                        )
                    } else {
                        stringResources.getString(
                            content.aboveTarget,
                            values.formatNumberDefaultLocale()
                        )
                    }
                }
            else -> stringResources.getString(content.completed)
        }

    /**
     * Identity includes the loading flag and the wrapped progress, so the loading placeholder and
     * the loaded card count as different items.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
        other is BonusProgressItem
                && other.showLoading == showLoading
                && other.bonusProgress == bonusProgress

    /**
     * Any two progress items count as having equal content.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean = other is BonusProgressItem
}
