/*
 * Loads tickets from the coupon repository through the given converter, passing isForced along
 * unchanged, and attaches store data from the stores repository to each ticket, keeping the
 * repository's order.
 */
package dependencies

import javax.inject.Inject
import app.coupons.ContentConverter
import app.coupons.Ticket
import app.coupons.mapWithStoreData
import app.di.providers.StoresRepository
import coupons.api.CouponRepository

class GetTicketsUseCase @Inject constructor(
    private val couponsRepository: CouponRepository,
    private val storesRepository: StoresRepository,
) {

    suspend fun <T> getTickets(
        parser: ContentConverter<T>,
        isForced: Boolean,
    ): List<Ticket<T>> {
        return couponsRepository.getTickets(
            parser,
            isForced,
        ).map { repositoryTicket ->
            repositoryTicket.mapWithStoreData(storesRepository)
        }
    }
}
