/*
 * Shared state and coupon activation for coupon detail screens. Subclasses supply the coupon's
 * fields and their loading, while activateCoupon activates couponId and drives the bound
 * inProgress flag.
 */
package coupon.details

import app.arch.rx.toDisplayError
import app.databinding.BR
import app.di2.DialogManager
import coupon.CouponActivator
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger

abstract class BaseCouponDetailsViewModel(
    private val activateCouponUseCase: CouponActivator,
    protected val dialogManager: DialogManager,
) : BaseViewModel<Any>() {

    lateinit var couponId: String

    private val inProgressState = bindField(false, BR.inProgress)
    var isInProgress: Boolean
        by inProgressState
        protected set

    abstract val isUsable: Boolean

    abstract val isActive: Boolean

    abstract val couponTitle: String

    abstract val couponName: String

    abstract val couponCode: String

    abstract fun loadDetails()

    fun activateCoupon() {
        // Nothing happens until couponId is assigned, since reading an unset lateinit property
        // would throw.
        if (!::couponId.isInitialized) return
        // Results arrive on the main thread, and isInProgress stays true from subscription until
        // success, error or disposal.
        activateCouponUseCase.activate(couponId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe({
                AppLogger.info("Coupon $couponId is activated")
            }, { e ->
                AppLogger.error(e, "Error while activating coupon `$couponId`")
                dialogManager.showError(e.toDisplayError()).subscribe().disposeOnInactive()
            })
            .disposeOnInactive()
    }
}
