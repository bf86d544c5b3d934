/*
 * Shared state for coupon-list screens: a bound item list, a progress flag and empty-state text,
 * plus coupon activation and error reporting. Changing items or isInProgress also notifies the
 * emptyState binding, since isEmptyState reads both.
 */
package app.coupons.list

import app.arch.rx.toDisplayError
import app.databinding.BR
import app.di2.DialogManager
import app.menu2.DiffItem
import coupon.CouponActivator
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger

abstract class BaseCouponsListViewModel<T>(
    private val activateCouponUseCase: CouponActivator,
    private val dialogManager: DialogManager,
) : BaseViewModel<T>() {

    var items: List<DiffItem> by bindFields(emptyList(), BR.items, BR.emptyState)
        protected set
    var isInProgress: Boolean by bindFields(false, BR.inProgress, BR.emptyState)
        protected set

    open var emptyStateText: String by bindField("", BR.emptyStateText)

    /**
     * The progress flag is set while activation runs, and doFinally clears it on completion, error
     * or disposal after results move to the main thread.
     */
    fun activateCoupon(couponId: String) = activateCouponUseCase.activate(couponId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { isInProgress = true }
        .doFinally { isInProgress = false }

    fun showError(throwable: Throwable, message: String) {
        AppLogger.error(throwable, message)
        dialogManager.showError(throwable.toDisplayError()).subscribe().disposeOnInactive()
    }

    fun isEmptyState() = items.isEmpty() && !isInProgress
}
