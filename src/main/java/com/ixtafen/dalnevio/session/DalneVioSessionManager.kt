package com.ixtafen.dalnevio.session

import app.arch.rx.GenericActionError
import app.arch.rx.orDefault
import app.arch.rx.toDisplayError
import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.di.AuthScope
import app.di2.DialogManager
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.dalnevio.DalneVioState
import com.ixtafen.dalnevio.web.DalneVioWebService
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogEnhancer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.AppLogger
import pos.checkin.logging.CheckInInfo
import pos.checkin.logging.PaymentInfo
import pos.checkin.logging.QrCode
import pos.checkin.logging.logCheckInSession
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

/**
 * A member's POS check-in (one per signed-in session): checks in at the till that a scanned code
 * names, keeps the till's answer (its store and message), then polls the check-in state until the
 * till asks the member to confirm a payment, and starts that payment's session
 * ([PosPaymentSessionManager]) on the payment session controller. The check-in's progress is the
 * shared [CheckInStateStore]'s state: Pending while checking in, Active once checked in, Ready when
 * the payment starts (its session waits for the member's choice), Active again once it has ended
 * (the till is polled for its next payment); a failed check-in shows its error and is Closed; a
 * Closed check-in stops (its till's answer is dropped and polling ends).
 */
@AuthScope
class DalneVioSessionManager @Inject constructor(
    private val webService: DalneVioWebService,
    val checkInStateStore: CheckInStateStore,
    private val paymentSessionController: PaymentSessionController,
    private val posPaymentSessionManagerProvider: Provider<PosPaymentSessionManager>,
    private val dialogManager: DialogManager,
) : RemoteLogEnhancer {
    private var checkInInfo: CheckInInfo? = null
    private val disposables = CompositeDisposable()

    init {
        checkInStateStore.observeState()
            .filter { it == CheckInState.Closed }
            .subscribe { endCheckIn() }
    }

    /** The till's answer to the current check-in (store, payment location, message); null while none. */
    fun getCheckInState(): CheckInInfo? = checkInInfo

    fun checkIn(code: DalneVioCode) {
        disposables.clear()
        checkInInfo = null
        checkInStateStore.setState(CheckInState.Pending)
        disposables.add(webService.checkInWith(QrCode(code.paymentLocation))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                checkInInfo = info
                checkInStateStore.setState(CheckInState.Active)
                awaitPayment(info)
            }, ::onError))
    }

    /** Polls the till's state every 2 seconds until it waits for the member's confirmation of a payment. */
    private fun awaitPayment(info: CheckInInfo) {
        disposables.add(webService.checkInStateOf(info.paymentLocation)
            .repeatWhen { done -> done.delay(2, TimeUnit.SECONDS) }
            .filter { it.state == DalneVioState.WAITING_MEMBER_CONFIRMATION && it.paymentInfo != null }
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ startPayment(info, it.paymentInfo!!) }, ::onError))
    }

    /**
     * The payment is Ready (its pay flow opens) once its session waits for the member's choice, not
     * in the session's first state; once the controller has dropped the ended session (completed,
     * closed or cancelled), the member is checked in at the till again and its next payment awaited.
     */
    private fun startPayment(info: CheckInInfo, paymentInfo: PaymentInfo) {
        val payment = posPaymentSessionManagerProvider.get()
        paymentSessionController.startPaymentSession(payment)
        payment.start(paymentInfo, info.storeId)
        disposables.add(payment.observeState().filter { it == SessionState.Waiting }.firstElement()
            .subscribe { checkInStateStore.setState(CheckInState.Ready) })
        disposables.add(paymentSessionController.observeSessionState().filter { !paymentSessionController.isSessionActive }
            .firstElement()
            .subscribe {
                checkInStateStore.setState(CheckInState.Active)
                awaitPayment(info)
            })
    }

    private fun onError(error: Throwable) {
        AppLogger.error(error, "POS check-in failed")
        disposables.add(Completable.defer { dialogManager.showError(error.toDisplayError().orDefault(GenericActionError)) }
            .onErrorComplete()
            .subscribe { checkInStateStore.setState(CheckInState.Closed) })
    }

    /** While checked in, each remote log carries the check-in's state, till and store (as the payment session's do). */
    override fun onRemoteLog(remoteLog: RemoteLog) = logCheckInSession(remoteLog)

    private fun endCheckIn() {
        disposables.clear()
        checkInInfo = null
    }
}
