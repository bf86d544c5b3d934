package app.payments

import app.data.WebRequestConfig
import app.deeplink2.DeepLinkResult
import app.di.AuthScope
import app.dispatch.DispatcherProvider
import app.injection.providers.AppPreferences
import app.injection.providers.SessionStore
import com.ixtafen.payment.data.card.web.PaymentCardWebService
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * The user's payment cards: lists them from the card web service (kept until a refresh is asked
 * for, a card is deleted or a card payment starts), opens the web pages that add or change a card
 * and keeps the first card's expiry date in the payment preferences, where [token] reads it.
 */
@AuthScope
class PaymentCardsInteractor @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val cardWebService: PaymentCardWebService,
    private val preferences: AppPreferences,
) : PaymentConfig, SessionStore {

    @Volatile
    private var cachedCards: List<CreditCard>? = null

    /**
     * The expiry date ("MM/YYYY") of the first card, as stored when the cards were last listed.
     */
    override val token: String?
        get() = preferences.creditCardExpirationDate

    /**
     * The page that adds a card.
     */
    override fun fetchDefaultSettings(): Single<WebRequestConfig?> =
        cardWebService.addCard().map<WebRequestConfig?> { it }

    /**
     * The page that changes the card.
     */
    override fun fetchSettings(): Single<WebRequestConfig?> =
        cardWebService.changeCard().map<WebRequestConfig?> { it }

    /**
     * Reads a url that the card page went to: null while either url is unknown.
     */
    override fun createChallenge(url: String?, callbackUrl: String?): DeepLinkResult? {
        if (url == null || callbackUrl == null) return null
        return cardWebService.buildAuthorizationUrl(url, callbackUrl)
    }

    override fun listCards(forceRefresh: Boolean): Single<List<CreditCard>?> {
        val cached = cachedCards
        if (!forceRefresh && cached != null) {
            return Single.just<List<CreditCard>?>(cached)
        }
        return rxSingle(dispatchers.ioDispatcher()) { cardWebService.fetchCards() }
            .doOnSuccess(::storeCards)
            .map<List<CreditCard>?> { it }
    }

    /**
     * The service deletes the user's card (it takes no id); the kept list and expiry date go with it.
     */
    override fun deleteCard(cardId: String): Completable =
        cardWebService.deleteCard()
            .doOnComplete {
                cachedCards = null
                preferences.creditCardExpirationDate = null
            }

    /**
     * A card payment is starting: the kept list may no longer be right afterwards, so the next
     * listing asks the service again.
     */
    override fun onAction() {
        cachedCards = null
    }

    private fun storeCards(cards: List<CreditCard>) {
        cachedCards = cards
        preferences.creditCardExpirationDate = cards.firstOrNull()?.let {
            String.format(java.util.Locale.ROOT, "%02d/%d", it.expiryMonth, it.expiryYear)
        }
    }
}
