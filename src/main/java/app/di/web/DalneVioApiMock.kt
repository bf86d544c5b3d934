/*
 * Serves the check-in API from bundled JSON assets instead of the network: each call waits through
 * mockNetworkDelay, then decodes an asset into the response type. checkIn resets a counter that
 * each checkInState call raises, so repeated state polls after a check-in move through three
 * canned states. The expected call order is one checkIn, then repeated checkInState polls.
 */
package app.di.web

import android.content.Context
import app.extensions.mockNetworkDelay
import app.extensions.readAssetText
import com.ixtafen.dalnevio.web.DalneVioWebService
import io.reactivex.Single
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import pos.checkin.logging.CheckInInfo
import pos.checkin.logging.CheckInState
import pos.checkin.logging.QrCode

class DalneVioApiMock(
    private val context: Context,
    private val json: Json
) : DalneVioWebService.DalneVioApi {

    private var stateRequestCount = 0

    override fun checkIn(body: QrCode): Single<CheckInInfo> {
        stateRequestCount = 0
        return mockNetworkDelay(20)
            .map { readMockCheckIn(it) }
    }

    override fun checkInState(paymentLocation: String): Single<CheckInState> {
        stateRequestCount++
        return mockNetworkDelay()
            .map { readMockCheckInState(it) }
    }

    private fun readMockCheckIn(tick: Long): CheckInInfo {
        val result = context.readAssetText("mocking/checkin/pos_check_in.json")

        return json.decodeFromString(result)
    }

    private fun readMockCheckInState(tick: Long): CheckInState {
        val result = context.readAssetText(mockStatePath())

        return json.decodeFromString(result)
    }

    /**
     * The counter is read when the delayed value arrives, not at call time. After a checkIn, the
     * first poll gives 1 and the registration state, the second gives the amount state, and the
     * third and later give the confirmation state.
     */
    private fun mockStatePath() =
        when {
            stateRequestCount <= 1 ->
                "mocking/checkin/state/pos_check_in_state_waiting_pos_registration.json"
            stateRequestCount == 2 ->
                "mocking/checkin/state/pos_check_in_state_waiting_amount.json"
            else ->
                "mocking/checkin/state/pos_check_in_state_waiting_confirmation.json"
        }
}
