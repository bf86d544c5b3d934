/*
 * Shows the member's bonus progress in the view, or its empty state when progress is null;
 * setBonusVisible forwards its flag to setLoading.
 */
@file:JvmName("BonusProgressViewKt")

package app.bonus3

import bonus.BonusProgress
import com.ixtafen.bonus.view.BonusProgressMemberView

fun updateBonusProgress(progressView: BonusProgressMemberView, bonus: BonusProgress?) {
    if (bonus == null) {
        progressView.showEmptyState()
    } else {
        progressView.setBonusProgress(bonus)
    }
}

fun setBonusVisible(progressView: BonusProgressMemberView, visible: Boolean) {
    progressView.setLoading(visible)
}
