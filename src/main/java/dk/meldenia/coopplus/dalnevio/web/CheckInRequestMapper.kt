/*
 * Turns an API that has been resolved into the check-in call for one captured QR code, for use in
 * flatMap once the API is available.
 */
package dk.meldenia.coopplus.dalnevio.web

import checkin.CheckInResponse
import checkin.QrCode
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class CheckInRequestMapper(
        private val qrCode: QrCode
) : Function<DalneVioWebService.DalneVioApi, SingleSource<CheckInResponse>> {
    override fun apply(api: DalneVioWebService.DalneVioApi) = api.checkIn(qrCode)
}
