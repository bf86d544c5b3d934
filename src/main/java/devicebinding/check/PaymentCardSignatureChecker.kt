package devicebinding.check

import app.arch.rx.toDisplayError
import app.payments.PaymentCard
import app.payments.PaymentConfig
import com.ixtafen.devicebinding.domain.SignatureError
import io.reactivex.Single

class PaymentCardSignatureChecker(
    private val paymentCardRepository: PaymentConfig
) {
    /**
     * True only if the first card exists and is not expired; on a load error, true only for a
     * signature error, otherwise false.
     */
    fun needsDeviceBinding(): Single<Boolean> =
        paymentCardRepository.getCards(isForceRefresh = false)
            .map { isFirstCardUsable(it) }
            .onErrorReturn { isSignatureError(it) }

    private fun isFirstCardUsable(cards: List<PaymentCard>): Boolean {
        return cards.isNotEmpty() && !cards[0].isExpired()
    }

    private fun isSignatureError(it: Throwable) = it.toDisplayError() is SignatureError
}
