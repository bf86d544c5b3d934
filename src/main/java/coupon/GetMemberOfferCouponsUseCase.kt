/*
 * Loads the coupons of the MEMBER_OFFER campaign type with the caller's parser, always forcing the
 * fetch. The resulting list stream then goes through mapWithStoreData with the dispatcher provider
 * and stores repository.
 */
package coupon

import javax.inject.Inject
import app.coupons.Coupon
import app.coupons.ContentConverter
import app.coupons.mapWithStoreData
import app.di.providers.StoresRepository
import app.dispatch.DispatcherProvider
import com.ixtafen.coupons.domain.CampaignType
import coupons.api.CouponRepository
import io.reactivex.Observable

public class GetMemberOfferCouponsUseCase @Inject constructor(
    private val repository: CouponRepository,
    private val storesRepository: StoresRepository,
    private val appDispatchers: DispatcherProvider,
) {

    /**
     * requests and parses member offers campaigns
     */
    public fun <T : Any> getMemberOffers(parser: ContentConverter<T>): Observable<List<Coupon<T>>> {
        // Always forced, so member offers are fetched from the server on every call.
        val memberOffers: Observable<List<Coupon<T>>> = repository.fetchCampaignCoupons(
            type = CampaignType.MEMBER_OFFER,
            parser = parser,
            isForced = true,
        )

        // Only the MEMBER_OFFER type is loaded, and the list is passed on without combining or
        // sorting.
        return memberOffers.mapWithStoreData(appDispatchers, storesRepository)
    }
}
