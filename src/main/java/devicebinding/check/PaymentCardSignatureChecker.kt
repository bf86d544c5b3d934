/*
 * Decides from the cached card list whether device binding is needed: true when the first card
 * exists and is not expired.
 */
package devicebinding.check

import app.arch.rx.toDisplayError
import app.payments.CreditCard
import app.payments.PaymentConfig
import com.ixtafen.devicebinding.domain.SignatureError
import io.reactivex.Single
import javax.inject.Inject

class PaymentCardSignatureChecker @Inject constructor(
    private val paymentCardRepository: PaymentConfig
) {
    /**
     * A failed load gives true only for a SignatureError; any other error gives false instead of
     * an error.
     */
    fun needsDeviceBinding(): Single<Boolean> =
        paymentCardRepository.listCards(forceRefresh = false)
            .map { isFirstCardUsable(it.orEmpty()) }
            .onErrorReturn { isSignatureError(it) }

    private fun isFirstCardUsable(cards: List<CreditCard>): Boolean {
        return cards.isNotEmpty() && !cards[0].isExpired
    }

    private fun isSignatureError(it: Throwable) = it.toDisplayError() is SignatureError
}
