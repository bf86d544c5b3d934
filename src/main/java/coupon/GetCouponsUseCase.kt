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

public class GetCouponsUseCase @Inject constructor(
    private val appDispatchers: DispatcherProvider,
    private val couponsRepository: CouponRepository,
    private val storesRepository: StoresRepository,
) {

    /**
     * Loads the coupons of all given campaign types, adds store data
     * and sorts them by activation time in descending order.
     * */
    public fun <T : Any> getCoupons(
        parser: ContentConverter<T>,
        types: List<CampaignType>,
        isForced: Boolean,
    ): Observable<List<Coupon<T>>> {

        // One stream per campaign type; a stream that ends with no items gives an empty list.
        val campaigns = List(types.size) {
            val campaign: CampaignType = types[it]
            // isForced is passed on, so only forced loads fetch the coupons from the server again.
            couponsRepository.fetchCampaignCoupons(
                type = campaign,
                parser = parser,
                isForced = isForced,
            ).defaultIfEmpty(emptyList())
        }

        // combineLatest emits only once every campaign has emitted. An empty types list completes
        // with no items, and defaultIfEmpty then yields one empty list.
        return Observable.combineLatest(campaigns) { coupons ->
            combineCoupons<T>(coupons)
        }.defaultIfEmpty(emptyList())
            .mapWithStoreData(appDispatchers, storesRepository)
            .map {
                // For example, activation times 5, 9, 2 come out ordered 9, 5, 2.
                sortByActivationTime(it)
            }
    }

    /**
     * Combine campaign coupon lists to a single list dataType: List<Coupon<T>>
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> combineCoupons(coupons: Array<Any?>): List<Coupon<T>> =
        ((coupons.toList() as? List<List<Coupon<T>>>) ?: emptyList()).flatten()

    /**
     * Sort coupon lists  by [Coupon.activationTime] in descending order when applicable.
     */
    private fun <T : Any> sortByActivationTime(list: List<Coupon<T>>): List<Coupon<T>> =
        list.sortedByDescending {
            it.activationTime
        }
}
