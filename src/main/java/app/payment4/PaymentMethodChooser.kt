/*
 * Picks the payment method to preselect from a list, using the id stored in AppPreferences, and
 * exposes that id as a stream that updatePaymentId pushes into. The same usability rules decide
 * both whether the stored choice is kept and which method is used as the fallback. The id stream
 * is built lazily, shared by all subscribers and torn down when the last one disposes.
 */
package app.payment4

import app.di.checkin.PaymentProvider
import app.injection.providers.AppPreferences
import com.ixtafen.payment.data.PaymentMethod
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject
import app.di.AuthScope

/**
 * One per signed-in session: the external method selector's choice reaches the payment options
 * through the shared payment id stream (observePaymentId / updatePaymentId).
 */
@AuthScope
class PaymentMethodChooser @Inject constructor(
  private val mobilePayManager: PaymentProvider,
  private val preferences: AppPreferences,
) {

  private var paymentIdObservable: Observable<String>? = null
  private var currentEmitter: ObservableEmitter<String>? = null

  /**
   * Returns null for an empty list. Otherwise, with stored id "b" and methods [a: CARD, b:
   * MOBILE_PAY] on a device where mobile pay is unsupported, b is skipped and a is returned. If no
   * method is usable, first() throws NoSuchElementException.
   */
  fun chooseMethod(availableMethods: List<PaymentMethod>): PaymentMethod? {
    if (availableMethods.isEmpty()) return null

    // Prefer the stored selection while it is still usable
    val activeMethodId = getPaymentId()
    val previousSelection = availableMethods.firstOrNull { it.id == activeMethodId }
    if (previousSelection != null && isPaymentMethodUsable(previousSelection)) {
      return previousSelection
    }

    return availableMethods
      .asSequence()
      .filter(::isPaymentMethodUsable)
      .first()
  }

  fun isMethodSelectable(method: PaymentMethod): Boolean {
    return when (method.type) {
      PaymentMethod.Type.UNDEFINED -> false
      PaymentMethod.Type.MOBILE_PAY, PaymentMethod.Type.MOBILE_PAY_V2 -> mobilePayManager.isPaymentEnabled
      PaymentMethod.Type.CARD -> true
      PaymentMethod.Type.BONUS -> method.availableBalance.value > 0
      PaymentMethod.Type.EMONEY -> method.availableBalance.value > 0
    }
  }

  fun isPaymentMethodUsable(method: PaymentMethod): Boolean {
    return when (method.type) {
      PaymentMethod.Type.UNDEFINED -> false
      PaymentMethod.Type.MOBILE_PAY, PaymentMethod.Type.MOBILE_PAY_V2 -> mobilePayManager.isSupported
      PaymentMethod.Type.CARD -> true
      PaymentMethod.Type.BONUS -> true
      PaymentMethod.Type.EMONEY -> true
    }
  }

  @Synchronized
  fun observePaymentId(): Observable<String> {
    // share() keeps one upstream subscription, and the create block binds its emitter on the first
    // subscribe. When the last subscriber disposes, doOnDispose clears both the emitter and this
    // cache, so the next call builds a fresh stream.
    return paymentIdObservable ?: Observable.create<String> {
      bindEmitter(it)
    }.doOnDispose {
      clearEmitter()
    }.share()
      .also {
        paymentIdObservable = it
      }
  }

  fun updatePaymentId(value: String) {
    preferences.selectedExternalPaymentMethodId = value
    // The id is persisted even when nobody is subscribed. Subscribers only see later updates, not
    // the current value; getPaymentId supplies that.
    currentEmitter?.onNext(value)
  }

  private fun bindEmitter(emitter: ObservableEmitter<String>) {
    currentEmitter = emitter
  }

  private fun clearEmitter() {
    currentEmitter = null
    paymentIdObservable = null
  }

  fun getPaymentId(): String {
    return preferences.selectedExternalPaymentMethodId
  }

  fun setAutoSelect(value: Boolean) {
    preferences.isMobilePaySelectedByDefault = value
  }
}
