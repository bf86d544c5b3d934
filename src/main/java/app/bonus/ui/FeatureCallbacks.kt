package app.bonus.ui

import android.os.Bundle
import bonus.BonusStatementItem
import io.reactivex.b_2

/**
 * Operations the bonus screens delegate to their host.
 */
interface FeatureCallbacks {
    fun getBonusUpdates(): b_2

    fun getArguments(): Bundle
    fun retry()
    fun clear()
    fun isLoading(): Boolean
    fun navigateTo(route: String)
    fun loadTransaction(item: BonusStatementItem): b_2
}
