/*
 * Operations a bonus feature's host supplies: Completable-based updates and transaction loading,
 * route navigation, arguments, retry, clearing and loading state.
 */
package app.bonus.ui

import android.os.Bundle
import bonus.BonusStatementItem
import io.reactivex.Completable

interface FeatureCallbacks {
    fun getBonusUpdates(): Completable

    fun getArguments(): Bundle
    fun retry()
    fun clear()
    fun isLoading(): Boolean
    fun navigateTo(route: String)
    fun loadTransaction(item: BonusStatementItem): Completable
}
