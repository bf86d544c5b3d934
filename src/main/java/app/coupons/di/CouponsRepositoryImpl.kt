package app.coupons.di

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
import io.reactivex.b_2
import io.reactivex.r_2
import io.reactivex.schedulers.a_2
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * All coupons of every campaign type share one in-memory list. Tickets are cached separately and
 * expire after ten minutes.
 */
class CouponsRepositoryImpl(
    private val webService: CouponsWebService,
    private val remoteLogger: RemoteLogger,
    private val appDispatchers: DispatcherProvider
) : CouponRepository {

    private val couponsRelay: gd.b_2<List<CouponModel>> = gd.b_2.d()

    /**
     * Ten minutes is 600,000 ms. refresh() drops the cached tickets before that.
     */
    private val ticketsCache = DataHolder.Builder<List<TicketModel>>("tickets")
        .withFetcher { webService.fetchTickets2() }
        .withTimeToLive(TimeUnit.MINUTES.toMillis(10))
        .build()

    private fun upsertCoupon(coupon: CouponModel) {
        // Edits a copy, so the list that was already published stays unchanged.
        val coupons = (couponsRelay.f().orEmpty()).toMutableList()

        // Only the first coupon with a matching id is replaced. A new id is appended, and existing
        // order is kept.
        val currentInd = coupons.indexOfFirst { it.couponId == coupon.couponId }
        if (currentInd >= 0) {
            coupons[currentInd] = coupon
        } else {
            coupons.add(coupon)
        }

        couponsRelay.accept(coupons)
    }

    // Replaces the cached coupons of the given campaign type with the fetched ones
    private fun fetchCoupons(type: CampaignType): b_2 {
        return webService.fetchCoupons(type)
                .v { it.coupons }
                .i { coupons -> couponsRelay.accept(couponsRelay.f().orEmpty().filter { it.campaignType != type.toCampaignTypeModel() }+ coupons) }
                .t()
    }

    /**
     * An id missing from the list fails with DataNotFoundException rather than emitting nothing.
     */
    private fun getCouponLocal(couponId: String): r_2<CouponModel> =
            couponsRelay
                    .hide()
                    .map { coupons ->
                        coupons.firstOrNull { it.couponId == couponId }
                                ?: throw DataNotFoundException(couponId)
                    }

    private fun getCouponsOfTypeLocal(type: CampaignType): r_2<List<CouponModel>> =
            couponsRelay
                    .hide()
                    .map { coupons ->
                        coupons.filter { it.campaignType == type.toCampaignTypeModel() }
                    }

    override fun <T> fetchCoupon(
            couponId: String,
            parser: ContentConverter<T>
    ): r_2<Coupon<T>> {
        return getCouponLocal(couponId)
            .subscribeOn(a_2.c())
            .doOnError { e -> remoteLogger.logCouponError(couponId, e) }
            .map { coupon ->
                coupon.toCoupon(parser)
            }
    }

    override fun activateCoupon(couponId: String): b_2 =
            webService.activateCoupon(couponId)
                .E(a_2.c())
                .i {
                    upsertCoupon(it)
                }.t()


    /**
     * Only a forced call hits the network. Otherwise just the coupons already cached for this type
     * are read.
     */
    override fun <T> fetchCampaignCoupons(type: CampaignType, parser: ContentConverter<T>, isForced: Boolean): r_2<List<Coupon<T>>> =
            (if (isForced) fetchCoupons(type) else b_2.g())
                    .F(a_2.c())
                    .d(getCouponsOfTypeLocal(type))
                    .map { coupons ->
                        coupons.toCoupons(parser)
                    }

    override fun refresh() {
        ticketsCache.invalidate()
    }

    override suspend fun selectTicket(ticketId: String, campaignId: String): String = withContext(appDispatchers.ioDispatcher) {
        val coupon = webService.selectTicket2(ticketId, campaignId)
        // The returned coupon is stored before the tickets are invalidated.
        upsertCoupon(coupon)
        // Drops the cached tickets so the next getTickets call fetches them again.
        refresh()
        coupon.couponId
    }

    override suspend fun <T> getTickets(
        parser: ContentConverter<T>,
        isForced: Boolean
    ): List<Ticket<T>> = withContext(appDispatchers.ioDispatcher) {
        val tickets = ticketsCache[isForced]

        tickets.parseTickets(parser)
    }

}
