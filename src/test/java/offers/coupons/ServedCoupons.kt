/*
 * Feeds the coupon presenters from one in-memory subject. Tests push whole coupon lists into
 * served, the repository filters each emission by campaign type, and GetCouponsUseCase reads
 * through that repository. Activation calls are recorded in activated, while stores, tickets and
 * single coupons are never provided.
 */
package offers.coupons

import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.dispatch.DispatcherProvider
import campaign.CampaignContent
import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.stores.domain.Chain
import coupon.GetCouponsUseCase
import coupons.api.CouponRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers

/**
 * The coupon lists' data for rule tests: the coupons [served] (by campaign type) through a coupon
 * repository that notes the [activated] ones, and the lists' use case over it (no stores).
 */
class ServedCoupons {
    /**
     * Starts with an empty list, so a new subscriber gets a value at once. Each onNext replaces
     * the whole list and reaches every campaign-type stream.
     */
    val served = BehaviorSubject.createDefault(emptyList<Coupon<CampaignContent>>())
    /**
     * Coupon ids in the order their activation Completables ran.
     */
    val activated = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    val repository = object : CouponRepository {
        override fun refresh() = Unit
        override suspend fun selectTicket(ticketId: String, campaignId: String) = ticketId
        override fun <T> fetchCoupon(couponId: String, parser: ContentConverter<T>): Observable<Coupon<T>> = Observable.never()
        // fromAction defers the add until subscription, so a Completable that is built but never
        // subscribed records nothing.
        override fun activateCoupon(couponId: String): Completable = Completable.fromAction { activated += couponId }
        // Each emission is re-filtered for the asked type. For example, p1 (preferred store) with
        // a1 (app coupon) gives [p1] to the preferred-store stream and [a1] to the app one.
        // isForced is not used.
        override fun <T> fetchCampaignCoupons(type: CampaignType, parser: ContentConverter<T>, isForced: Boolean): Observable<List<Coupon<T>>> =
            served.map { all -> all.filter { it.campaignType == type } as List<Coupon<T>> }
        override suspend fun <T> getTickets(parser: ContentConverter<T>, isForced: Boolean): List<Ticket<T>> = emptyList()
    }

    /**
     * Unconfined dispatchers run the use case's coroutine work directly on the calling thread, so
     * the tests only need to idle the main looper.
     */
    val getCoupons = GetCouponsUseCase(
        object : DispatcherProvider {
            override fun mainDispatcher() = Dispatchers.Unconfined
            override fun ioDispatcher() = Dispatchers.Unconfined
            override fun defaultDispatcher() = Dispatchers.Unconfined
        },
        repository,
        object : StoresRepository {
            override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = Single.never()
            override fun getChains(): Single<List<Chain>> = Single.never()
            override fun getChain(chainId: String): Single<Chain> = Single.error(NoSuchElementException(chainId))
            override fun getStore(storeId: String): Single<Store> = Single.error(NoSuchElementException(storeId))
        },
    )
}
