package coupon

import app.coupons.Coupon
import app.coupons.ContentConverter
import app.coupons.mapSingleWithStoreData
import app.di.providers.StoresRepository
import app.dispatch.DispatcherProvider
import com.ixtafen.coupons.domain.CampaignType
import coupons.api.CouponRepository
import io.reactivex.Observable

public class GetMemberOfferCouponsUseCase(
    private val repository: CouponRepository,
    private val storesRepository: StoresRepository,
    private val appDispatchers: DispatcherProvider,
) {

    /**
     * requests and parses member offers campaigns
     */
    public fun <T : Any> getMemberOffers(parser: ContentConverter<T>): Observable<List<Coupon<T>>> {
        // Inactive offers are always requested too, because showInactive is fixed to true.
        val memberOffers: Observable<List<Coupon<T>>> = repository.fetchCampaignCoupons(
            campaignType = CampaignType.MEMBER_OFFER,
            contentParser = parser,
            showInactive = true,
        )

        // Store data is added to each emitted list before it reaches callers.
        return memberOffers.mapSingleWithStoreData(appDispatchers, storesRepository)
    }
}
