/*
 * Finds a ticket by id among the tickets GetTicketsUseCase loads, passing parser and isForced
 * through, and then runs mapWithStoreData on the match as well.
 */
package dependencies

import javax.inject.Inject
import app.coupons.ContentConverter
import app.coupons.Ticket
import app.coupons.mapWithStoreData
import app.di.providers.StoresRepository

class GetTicketByIdUseCase @Inject constructor(
    private val getTicketsUseCase: GetTicketsUseCase,
    private val storesRepository: StoresRepository,
) {

    /**
     * Returns the ticket with the given id; throws NoSuchElementException if not found
     */
    suspend fun <T> findTicketById(
        ticketId: String,
        parser: ContentConverter<T>,
        isForced: Boolean,
    ): Ticket<T> {
        // first stops at the earliest matching ticket, so with duplicate ids the one first in list
        // order wins.
        return getTicketsUseCase.getTickets(parser, isForced).first {
            it.ticketId == ticketId
        }.mapWithStoreData(storesRepository)
    }
}
