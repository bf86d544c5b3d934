/*
 * Tests GetCouponsUseCase and GetMemberOfferCouponsUseCase against an in-memory CouponRepository
 * that records every campaign type requested together with its force flag, and against FakeStores
 * for chain lookups. All three dispatchers are Unconfined, so the coroutine work runs on the
 * calling thread and blockingFirst gets the first joined list. Every test coupon has epoch dates,
 * and only its type, activation time and chain ids vary.
 */
package coupon

import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import app.dispatch.DispatcherProvider
import com.ixtafen.coupons.domain.CampaignType
import coupons.api.CouponRepository
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant

/** How coupons of several campaign types are loaded, joined to their chains and ordered. */
class GetCouponsUseCaseTest {

    /**
     * Unconfined for main, io and default means no thread switch at all, so results are ready as
     * soon as blockingFirst subscribes.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
    }

    /**
     * Converts campaign content to text with toString, and no assertion looks at the converted
     * content.
     */
    private val text = object : ContentConverter<String> {
        override fun convert(campaignContent: Any?) = campaignContent.toString()
    }

    /**
     * activatedAt is in epoch seconds, and null leaves the coupon without an activation time.
     */
    private fun coupon(id: String, type: CampaignType, activatedAt: Long?, chainIds: List<String> = emptyList()) = Coupon(
        id, type, Instant.EPOCH, Instant.EPOCH, activatedAt?.let { Instant.ofEpochSecond(it) }, Instant.EPOCH,
        null, Amount("RON", 1f), null, null, id, null, emptyList(), emptyList(), chainIds, emptyList()
    )

    /**
     * Only fetchCampaignCoupons is implemented, and every other member fails through
     * error("unused"), so any call the use cases make to them breaks the test.
     */
    private class Repository(private val coupons: List<Coupon<String>>) : CouponRepository {
        val forcedTypes = mutableListOf<Pair<CampaignType, Boolean>>()

        override fun refresh() = Unit
        override suspend fun selectTicket(ticketId: String, campaignId: String): String = error("unused")
        override fun <T> fetchCoupon(couponId: String, parser: ContentConverter<T>): Observable<Coupon<T>> = error("unused")
        override fun activateCoupon(couponId: String): Completable = error("unused")
        override suspend fun <T> getTickets(parser: ContentConverter<T>, isForced: Boolean): List<Ticket<T>> = error("unused")

        @Suppress("UNCHECKED_CAST")
        override fun <T> fetchCampaignCoupons(type: CampaignType, parser: ContentConverter<T>, isForced: Boolean): Observable<List<Coupon<T>>> {
            forcedTypes += type to isForced
            // The cast lines stored Coupon<String> values up with T, because the tests always pass
            // the String converter.
            val ofType = coupons.filter { it.campaignType == type } as List<Coupon<T>>
            // A type without coupons completes empty, like the repository's cache before a load.
            return if (ofType.isEmpty()) Observable.empty() else Observable.just(ofType)
        }
    }

    @Test
    fun couponsOfAllTypesAreJoinedAndNewestActivationComesFirst() {
        // Traced ordering: b (activated at 9), a (5), d (2), then c, which has no activation and
        // goes last regardless of its type.
        val repository = Repository(
            listOf(
                coupon("a", CampaignType.APP_COUPON, 5),
                coupon("b", CampaignType.MEMBER_OFFER, 9),
                coupon("c", CampaignType.APP_COUPON, null),
                coupon("d", CampaignType.MEMBER_OFFER, 2),
            )
        )
        val useCase = GetCouponsUseCase(dispatchers, repository, FakeStores(emptyList()))

        val coupons = useCase.getCoupons(text, listOf(CampaignType.APP_COUPON, CampaignType.MEMBER_OFFER), isForced = true)
            .blockingFirst()

        assertEquals(listOf("b", "a", "d", "c"), coupons.map { it.couponId })
        // Each type is requested exactly once, in the order given, with isForced passed through
        // unchanged.
        assertEquals(listOf(CampaignType.APP_COUPON to true, CampaignType.MEMBER_OFFER to true), repository.forcedTypes)
    }

    @Test
    fun aTypeWithoutCouponsStillLetsTheOthersThrough() {
        // GAME has no coupons, so its stream completes empty, yet the APP_COUPON list still comes
        // through.
        val repository = Repository(listOf(coupon("a", CampaignType.APP_COUPON, 1)))
        val useCase = GetCouponsUseCase(dispatchers, repository, FakeStores(emptyList()))

        val coupons = useCase.getCoupons(text, listOf(CampaignType.APP_COUPON, CampaignType.GAME), isForced = false)
            .blockingFirst()

        assertEquals(listOf("a"), coupons.map { it.couponId })
    }

    @Test
    fun chainsAreLookedUpAndUnknownIdsAreDropped() {
        val known = FakeStores.chain("chain-1")
        // "gone" is missing from FakeStores, so its lookup errors and is dropped from chains,
        // while chainIds keeps both ids.
        val repository = Repository(listOf(coupon("a", CampaignType.MEMBER_OFFER, null, chainIds = listOf("chain-1", "gone"))))
        val useCase = GetMemberOfferCouponsUseCase(repository, FakeStores(listOf(known)), dispatchers)

        val coupon = useCase.getMemberOffers(text).blockingFirst().single()

        assertEquals(listOf(known), coupon.chains)
        assertEquals(listOf("chain-1", "gone"), coupon.chainIds)
        assertTrue(coupon.stores.isEmpty())
        // getMemberOffers asks only for MEMBER_OFFER and forces the load, even though the test
        // passes no flag.
        assertEquals(listOf(CampaignType.MEMBER_OFFER to true), repository.forcedTypes)
    }
}
