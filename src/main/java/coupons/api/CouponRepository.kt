package coupons.api

import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import com.ixtafen.coupons.domain.CampaignType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * isForced presumably bypasses cached data; the shown code does not define caching.
 */
interface CouponRepository {

    fun refresh()

    /**
     * campaignId may be null. The suspend functions report failure by throwing, while the Rx
     * methods report it through their streams.
     */
    suspend fun fetchTicketCode(
        ticketId: String,
        campaignId: String?
    ): String

    fun <T> fetchCoupon(
        couponId: String,
        parser: ContentConverter<T>
    ): Single<Coupon<T>>

    fun activateCoupon(
        couponId: String
    ): Completable

    /**
     * The parser turns each coupon's raw content into T.
     */
    fun <T> getCouponList(
        type: CampaignType,
        parser: ContentConverter<T>,
        isForced: Boolean
    ): Single<List<Coupon<T>>>

    suspend fun <T> getFeaturedCoupons(
        parser: ContentConverter<T>,
        isForced: Boolean
    ): List<Ticket<T>>

}
