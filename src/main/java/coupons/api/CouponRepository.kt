package coupons.api

import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import com.ixtafen.coupons.domain.CampaignType
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * isForced fetches again from the server; otherwise the cached data is read.
 */
interface CouponRepository {

    fun refresh()

    /**
     * Selects the campaign of a ticket and returns the id of the resulting coupon. The suspend
     * functions report failure by throwing, while the Rx methods report it through their streams.
     */
    suspend fun selectTicket(
        ticketId: String,
        campaignId: String
    ): String

    fun <T> fetchCoupon(
        couponId: String,
        parser: ContentConverter<T>
    ): Observable<Coupon<T>>

    fun activateCoupon(
        couponId: String
    ): Completable

    /**
     * The parser turns each coupon's raw content into T.
     */
    fun <T> fetchCampaignCoupons(
        type: CampaignType,
        parser: ContentConverter<T>,
        isForced: Boolean
    ): Observable<List<Coupon<T>>>

    suspend fun <T> getTickets(
        parser: ContentConverter<T>,
        isForced: Boolean
    ): List<Ticket<T>>

}
