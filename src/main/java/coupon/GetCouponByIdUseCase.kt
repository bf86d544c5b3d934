/*
 * Fetches one coupon by id through the coupon repository, then enriches each emitted coupon with
 * mapWithStoreData and the stores repository. That suspending step runs on the IO dispatcher and
 * comes back as an Rx Observable.
 */
package coupon

import javax.inject.Inject
import app.coupons.Coupon
import app.coupons.ContentConverter
import app.coupons.mapWithStoreData
import app.di.providers.StoresRepository
import app.dispatch.DispatcherProvider
import coupons.api.CouponRepository
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

public class GetCouponByIdUseCase @Inject constructor(
    private val repository: CouponRepository,
    private val storesRepository: StoresRepository,
    private val appDispatchers: DispatcherProvider,
) {

    public operator fun <T : Any> invoke(couponId: String, parser: ContentConverter<T>): Observable<Coupon<T>> {
        return repository.fetchCoupon(couponId, parser).flatMap {
            fetchCoupon(it)
        }
    }

    private fun <T : Any> fetchCoupon(coupon: Coupon<T>): Observable<Coupon<T>> {
        // rxSingle emits once when the block returns, or errors if it throws, so each fetched
        // coupon yields one mapped emission.
        return rxSingle(appDispatchers.ioDispatcher()) {
            coupon.mapWithStoreData(storesRepository)
        }.toObservable()
    }
}
