/*
 * Turns an API that has been resolved into the check-in state query for one payment location,
 * applied through flatMap after the API is chosen.
 */
package dk.meldenia.coopplus.dalnevio.web

import checkin.CheckInStateResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class CheckInStateMapper(
        private val paymentLocation: String
) : Function<DalneVioWebService.DalneVioApi, SingleSource<CheckInStateResponse>> {
    override fun apply(api: DalneVioWebService.DalneVioApi) = api.checkInState(paymentLocation)
}
