package app.payments

import app.data.WebRequestConfig
import app.deeplink2.DeepLinkResult
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Provides configuration info for payments.
 */
interface PaymentConfig {

    /**
     * The token id.
     */
    val token: String?

    /**
     * Fetches the default settings for the payment config.
     */
    fun fetchDefaultSettings(): Single<WebRequestConfig?>

    /**
     * Fetches the settings for the payment config.
     */
    fun fetchSettings(): Single<WebRequestConfig?>

    /**
     * Creates a challenge using the given [url] and [callbackUrl].
     */
    fun createChallenge(url: String?, callbackUrl: String?): DeepLinkResult?

    /**
     * Fetches a list of credit cards.
     */
    fun listCards(forceRefresh: Boolean): Single<List<CreditCard>?>

    /**
     * Deletes a credit card with the given [cardId].
     */
    fun deleteCard(cardId: String): Completable
}
