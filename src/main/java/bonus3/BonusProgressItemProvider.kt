/*
 * Turns the bonus summary into a stream of progress cards. A loading placeholder comes first, then
 * one item built from the fetched summary, or an item with no progress if the fetch fails. The
 * labels are chosen once, from the member check, when the provider is created.
 */
package bonus3

import javax.inject.Inject
import app.bonus.GetBonusSummaryUseCase
import app.res.StringIds
import app.session.MemberChecker
import app.ui.text.Strings
import bonus.BonusProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BonusProgressItemProvider @Inject constructor(
    private val getBonusProgressUseCase: GetBonusSummaryUseCase,
    private val isUserRoleMemberUseCase: MemberChecker,
    private val stringResources: Strings
) {

    /**
     * Evaluated at construction, so a later membership change does not switch the labels for this
     * instance.
     */
    private val labels: ProgressLabels = if (isUserRoleMemberUseCase.isMember()) {
        memberLabels()
    } else {
        defaultLabels()
    }

    private fun defaultLabels(): ProgressLabels = ProgressLabels(
            StringIds.D,
            StringIds.S,
            StringIds.H,
            StringIds.F,
            StringIds.E,
            StringIds.G,
            StringIds.J
        )

    private fun memberLabels(): ProgressLabels = ProgressLabels(
            StringIds.L,
            StringIds.S,
            StringIds.P,
            StringIds.N,
            StringIds.M,
            StringIds.O,
            StringIds.R
        )

    /**
     * Observable.just emits the placeholder while the merge subscribes, ahead of the summary
     * result that observeOn delivers on the main thread. onErrorReturnItem turns a failed fetch
     * into a final item rather than an error.
     */
    fun provide(): Observable<BonusProgressItem> = Observable.just(
        BonusProgressItem(
            stringResources,
            labels,
            showLoading = true,
            bonusProgress = null
        )
    ).mergeWith(getBonusProgressUseCase.getBonusSummary()
        .observeOn(AndroidSchedulers.mainThread())
        .map(::mapProgress)
        .onErrorReturnItem(BonusProgressItem(stringResources, labels, showLoading = false, bonusProgress = null))
    )

    private fun mapProgress(it: BonusProgress) = BonusProgressItem(
        stringResources, labels, it, false
    )
}
