/*
 * Keeps every loaded coupon in one in-memory relay and serves coupon reads from it, while ticket
 * lists come through a ten-minute cache. Coupons enter the relay in two ways: a forced campaign
 * fetch replaces all coupons of one campaign type, and activating a coupon or selecting a ticket
 * upserts the coupon that the server returns. fetchCoupon and an unforced fetchCampaignCoupons
 * only read the relay, so they depend on an earlier fetch or upsert. Selecting a ticket also
 * invalidates the ticket cache.
 */
package app.coupons.di

import javax.inject.Inject
import app.campaigns2.CouponModel
import app.campaigns2.TicketModel
import app.campaigns2.parseTickets
import app.campaigns2.toCampaignTypeModel
import app.campaigns2.toCoupon
import app.campaigns2.toCoupons
import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import app.data2.DataHolder
import app.dispatch.DispatcherProvider
import app.promotion.logCouponError
import com.ixtafen.core.exception.DataNotFoundException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.coupons.data.web.CouponsWebService
import com.ixtafen.coupons.domain.CampaignType
import coupons.api.CouponRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class CouponsRepositoryImpl @Inject constructor(
    private val webService: CouponsWebService,
    private val remoteLogger: RemoteLogger,
    private val appDispatchers: DispatcherProvider
) : CouponRepository {

    /**
     * Holds coupons of all campaign types together; it starts with no value, so local reads emit
     * nothing until the first fetch or upsert.
     */
    private val couponsRelay: BehaviorRelay<List<CouponModel>> = BehaviorRelay.create()

    /**
     * The ticket list is fetched again once it is older than ten minutes or after invalidate().
     */
    private val ticketsCache = DataHolder.Builder<List<TicketModel>>("tickets")
        .withFetcher { webService.fetchTickets() }
        .withTimeToLive(TimeUnit.MINUTES.toMillis(10))
        .build()

    private fun upsertCoupon(coupon: CouponModel) {
        val coupons = (couponsRelay.value.orEmpty()).toMutableList()

        // Matches on couponId: with [A, B] in the relay, an updated B replaces index 1 and keeps
        // its position, while a new C is appended to give [A, B, C].
        val currentInd = coupons.indexOfFirst { it.couponId == coupon.couponId }
        if (currentInd >= 0) {
            coupons[currentInd] = coupon
        } else {
            coupons.add(coupon)
        }

        couponsRelay.accept(coupons)
    }

    // Replaces the cached coupons of the given campaign type with the fetched ones
    private fun fetchCoupons(type: CampaignType): Completable {
        return webService.fetchCoupons(type)
                .map { it.coupons }
                .doOnSuccess { coupons -> couponsRelay.accept(couponsRelay.value.orEmpty().filter { it.campaignType != type.toCampaignTypeModel() }+ coupons) }
                .ignoreElement()
    }

    /**
     * A missing id ends the stream with DataNotFoundException; the stream also re-emits whenever
     * the relay changes.
     */
    private fun getCouponLocal(couponId: String): Observable<CouponModel> =
            couponsRelay
                    .hide()
                    .map { coupons ->
                        coupons.firstOrNull { it.couponId == couponId }
                                ?: throw DataNotFoundException(couponId)
                    }

    private fun getCouponsOfTypeLocal(type: CampaignType): Observable<List<CouponModel>> =
            couponsRelay
                    .hide()
                    .map { coupons ->
                        coupons.filter { it.campaignType == type.toCampaignTypeModel() }
                    }

    override fun <T> fetchCoupon(
            couponId: String,
            parser: ContentConverter<T>
    ): Observable<Coupon<T>> {
        // The doOnError step sits before the map, so it logs lookup errors but not errors thrown
        // while converting the coupon.
        return getCouponLocal(couponId)
            .subscribeOn(Schedulers.io())
            .doOnError { e -> remoteLogger.logCouponError(couponId, e) }
            .map { coupon ->
                coupon.toCoupon(parser)
            }
    }

    override fun activateCoupon(couponId: String): Completable =
            webService.activateCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    upsertCoupon(it)
                }.ignoreElement()


    /**
     * Without a forced fetch, this reads only the relay and keeps emitting as the relay changes.
     */
    override fun <T> fetchCampaignCoupons(type: CampaignType, parser: ContentConverter<T>, isForced: Boolean): Observable<List<Coupon<T>>> =
            (if (isForced) fetchCoupons(type) else Completable.complete())
                    .subscribeOn(Schedulers.io())
                    .andThen(getCouponsOfTypeLocal(type))
                    .map { coupons ->
                        coupons.toCoupons(parser)
                    }

    override fun refresh() {
        // Only tickets are invalidated; the coupons in the relay are kept.
        ticketsCache.invalidate()
    }

    override suspend fun selectTicket(ticketId: String, campaignId: String): String = withContext(appDispatchers.ioDispatcher()) {
        val coupon = webService.selectTicket(ticketId, campaignId)
        upsertCoupon(coupon)
        // The selection changes the server's ticket list, so the cache is dropped to make the next
        // getTickets fetch again.
        refresh()
        coupon.couponId
    }

    override suspend fun <T> getTickets(
        parser: ContentConverter<T>,
        isForced: Boolean
    ): List<Ticket<T>> = withContext(appDispatchers.ioDispatcher()) {
        val tickets = ticketsCache.get(isForced)

        tickets.parseTickets(parser)
    }

}
