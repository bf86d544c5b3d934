package app.extensions

import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Default wait of the mock APIs, standing in for a network round trip.
 */
const val MOCK_NETWORK_DELAY_MILLIS = 500L

/**
 * A Single that emits its tick (0) after [delayMillis], on the computation scheduler, so the mock
 * APIs answer like a network call would: later, and off the calling thread.
 */
fun mockNetworkDelay(delayMillis: Long = MOCK_NETWORK_DELAY_MILLIS): Single<Long> =
    Single.timer(delayMillis, TimeUnit.MILLISECONDS)
